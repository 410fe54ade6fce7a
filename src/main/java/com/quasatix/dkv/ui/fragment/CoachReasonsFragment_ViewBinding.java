/*
 * Binds the fragment's layout views and listeners. The constructor looks up each required view by
 * id in the source view, casts it to its field's type, and attaches the checked-change and click
 * listeners that call acceptConditions and createCoach. unbind reverses this by clearing the
 * fields and listeners, and it may be called only once.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;

public class CoachReasonsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null target marks the bindings as already cleared.
   */
  public CoachReasonsFragment target;

  /**
   * The checkbox and button views are kept separately so that unbind can still remove their
   * listeners after the target's fields have been nulled.
   */
  public View viewCheckBox;

  public View viewAccessCoach;

  public CoachReasonsFragment_ViewBinding(final CoachReasonsFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // failed. findRequiredView throws instead of returning null.
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'mCheckBoxAccept' and method 'acceptConditions'");
    target.mCheckBoxAccept = Utils.castView(view, R.id.checkBox, "field 'mCheckBoxAccept'", CheckBox.class);
    viewCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Called on every checked change whatever the new state, and acceptConditions reads that
        // state from the checkbox itself.
        target.acceptConditions();
      }
    });
    target.mCustomTvReasonDate = Utils.findRequiredViewAsType(source, R.id.reason_appointment, "field 'mCustomTvReasonDate'", CustomSelectTextView.class);
    view = Utils.findRequiredView(source, R.id.access_coach, "field 'mButtonAccess' and method 'createCoach'");
    target.mButtonAccess = Utils.castView(view, R.id.access_coach, "field 'mButtonAccess'", Button.class);
    viewAccessCoach = view;
    // DebouncingOnClickListener drops further clicks that arrive while one is being handled, so
    // quick repeated taps do not start createCoach twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.createCoach();
      }
    });
    target.mProgressBarCreate = Utils.findRequiredViewAsType(source, R.id.progress_create_coach, "field 'mProgressBarCreate'", ProgressBar.class);
    target.tvDescriptionCoach = Utils.findRequiredViewAsType(source, R.id.tvDescriptionCoach, "field 'tvDescriptionCoach'", TextView.class);
    target.tvConsult = Utils.findRequiredViewAsType(source, R.id.tvConsult, "field 'tvConsult'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.imageCoach, "field 'ivHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    CoachReasonsFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBoxAccept = null;
    target.mCustomTvReasonDate = null;
    target.mButtonAccess = null;
    target.mProgressBarCreate = null;
    target.tvDescriptionCoach = null;
    target.tvConsult = null;
    target.ivHeader = null;

    ((CompoundButton) viewCheckBox).setOnCheckedChangeListener(null);
    viewCheckBox = null;
    viewAccessCoach.setOnClickListener(null);
    viewAccessCoach = null;
  }
}
