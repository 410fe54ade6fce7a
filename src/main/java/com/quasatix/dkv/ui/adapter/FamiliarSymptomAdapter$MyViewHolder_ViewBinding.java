/*
 * Binds the member-name text and the row layout of a FamiliarSymptomAdapter.MyViewHolder for
 * ButterKnife, and clears both on unbind.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class FamiliarSymptomAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public FamiliarSymptomAdapter.MyViewHolder target;

  public FamiliarSymptomAdapter$MyViewHolder_ViewBinding(FamiliarSymptomAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so both views must
    // exist in the rv_item_dialog_symptom layout that the adapter inflates.
    target.mTextFamiliarName = Utils.findRequiredViewAsType(source, R.id.name_familiar, "field 'mTextFamiliarName'", TextView.class);
    target.mClFamiliar = Utils.findRequiredViewAsType(source, R.id.row_familiar, "field 'mClFamiliar'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FamiliarSymptomAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException. The target reference is dropped before its
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextFamiliarName = null;
    target.mClFamiliar = null;
  }
}
