/*
 * Connects CvdReasonsFragment to its layout: the constructor looks up four required views by id,
 * stores them in the fragment's fields, and wires checkbox changes to acceptConditions and
 * access-button clicks to createCoach. The two views carrying listeners are kept so unbind can
 * detach those listeners and clear the fields, and unbind may run only once.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;

public class CvdReasonsFragment_ViewBinding implements Unbinder {
  public CvdReasonsFragment target;

  public View checkBoxView;

  public View accessCoachView;

  public CvdReasonsFragment_ViewBinding(CvdReasonsFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'mCheckBoxAccept' and method 'acceptConditions'");
    target.mCheckBoxAccept = Utils.castView(view,R.id.checkBox, "field 'mCheckBoxAccept'", CheckBox.class);
    checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.acceptConditions();
      }
    });
    target.mCustomTvReasonDate = Utils.findRequiredViewAsType(source,R.id.reason_appointment, "field 'mCustomTvReasonDate'", CustomSelectTextView.class);
    view = Utils.findRequiredView(source,R.id.access_coach, "field 'mButtonAccess' and method 'createCoach'");
    target.mButtonAccess = Utils.castView(view,R.id.access_coach, "field 'mButtonAccess'", Button.class);
    accessCoachView = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap starts
    // createCoach once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.createCoach();
      }
    });
    target.mProgressBarCreate = Utils.findRequiredViewAsType(source,R.id.progress_create_coach, "field 'mProgressBarCreate'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CvdReasonsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.mCheckBoxAccept = null;
    target.mCustomTvReasonDate = null;
    target.mButtonAccess = null;
    target.mProgressBarCreate = null;

    ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
    checkBoxView = null;
    accessCoachView.setOnClickListener(null);
    accessCoachView = null;
  }
}
