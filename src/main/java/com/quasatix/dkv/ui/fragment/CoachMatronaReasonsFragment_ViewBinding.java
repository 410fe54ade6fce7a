/*
 * Links the reasons layout's views to the fragment's fields and wires its two listeners, and
 * unbind reverses both. Each lookup uses a required-view helper, which throws if the id is missing
 * or the view has another type. A checkbox change calls acceptConditions, and a click on the
 * access button calls createCoach.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;

public class CoachMatronaReasonsFragment_ViewBinding implements Unbinder {
  public CoachMatronaReasonsFragment target;

  public View checkBoxView;

  public View accessCoachView;

  public CoachMatronaReasonsFragment_ViewBinding(CoachMatronaReasonsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'mCheckBoxAccept' and method 'acceptConditions'");
    target.mCheckBoxAccept = Utils.castView(view, R.id.checkBox, "field 'mCheckBoxAccept'", CheckBox.class);
    // The checkbox and the button are kept here so that unbind can remove their listeners after
    // clearing the fragment fields.
    checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.acceptConditions();
      }
    });
    target.mCustomTvReasonDate = Utils.findRequiredViewAsType(source, R.id.reason_appointment, "field 'mCustomTvReasonDate'", CustomSelectTextView.class);
    view = Utils.findRequiredView(source, R.id.access_coach, "field 'mButtonAccess' and method 'createCoach'");
    target.mButtonAccess = Utils.castView(view, R.id.access_coach, "field 'mButtonAccess'", Button.class);
    accessCoachView = view;
    // The debouncing listener drops repeated clicks that arrive before the next frame. This limits
    // double submissions of createCoach.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createCoach();
      }
    });
    target.mProgressBarCreate = Utils.findRequiredViewAsType(source, R.id.progress_create_coach, "field 'mProgressBarCreate'", ProgressBar.class);
    target.mImageMatrona = Utils.findRequiredViewAsType(source, R.id.imageMatrona, "field 'mImageMatrona'", ImageView.class);
  }

  @Override
  public void unbind() {
    CoachMatronaReasonsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBoxAccept = null;
    target.mCustomTvReasonDate = null;
    target.mButtonAccess = null;
    target.mProgressBarCreate = null;
    target.mImageMatrona = null;

    ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
    checkBoxView = null;
    accessCoachView.setOnClickListener(null);
    accessCoachView = null;
  }
}
