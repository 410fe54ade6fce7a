/*
 * Wires the container, icon and title views of a welcome list row into a
 * MatronaWelcomeAdapter.MatronaViewHolder. unbind drops the holder reference and nulls those
 * fields.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class MatronaWelcomeAdapter$MatronaViewHolder_ViewBinding implements Unbinder {
  public MatronaWelcomeAdapter.MatronaViewHolder target;

  @UiThread
  public MatronaWelcomeAdapter$MatronaViewHolder_ViewBinding(
      MatronaWelcomeAdapter.MatronaViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or has another widget type;
    // the quoted field name goes into that error.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_item_matrona, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mImageMatrona = Utils.findRequiredViewAsType(source, R.id.image_matrona, "field 'mImageMatrona'", ImageView.class);
    target.mTextTitleMatrona = Utils.findRequiredViewAsType(source, R.id.text_title_item_matrona, "field 'mTextTitleMatrona'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatronaWelcomeAdapter.MatronaViewHolder target = this.target;
    // Clearing twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout = null;
    target.mImageMatrona = null;
    target.mTextTitleMatrona = null;
  }
}
