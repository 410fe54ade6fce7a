/*
 * Wires the four views of an illness list row into an IllnessAdapter.IllnessViewHolder and later
 * releases them. The constructor resolves each view by id inside the row view and casts it to the
 * field's widget type. unbind then drops the holder reference and nulls every field.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class IllnessAdapter$IllnessViewHolder_ViewBinding implements Unbinder {
  public IllnessAdapter.IllnessViewHolder target;

  @UiThread
  public IllnessAdapter$IllnessViewHolder_ViewBinding(IllnessAdapter.IllnessViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type;
    // the quoted field name appears in that error.
    target.mIllness = Utils.findRequiredViewAsType(source, R.id.illness, "field 'mIllness'", AppCompatTextView.class);
    target.mInfoIllness = Utils.findRequiredViewAsType(source, R.id.info_illness, "field 'mInfoIllness'", AppCompatImageView.class);
    target.mSpeciality = Utils.findRequiredViewAsType(source, R.id.speciality, "field 'mSpeciality'", AppCompatTextView.class);
    target.mUrgencyPercent = Utils.findRequiredViewAsType(source, R.id.urgency_percent, "field 'mUrgencyPercent'", AppCompatSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IllnessAdapter.IllnessViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIllness = null;
    target.mInfoIllness = null;
    target.mSpeciality = null;
    target.mUrgencyPercent = null;
  }
}
