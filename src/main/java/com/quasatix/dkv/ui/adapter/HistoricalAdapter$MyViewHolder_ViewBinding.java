/*
 * Looks up the six views of a historical activity row inside the item view and stores them in the
 * holder's public fields, then nulls those fields again when unbind is called.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class HistoricalAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public HistoricalAdapter.MyViewHolder target;

  public HistoricalAdapter$MyViewHolder_ViewBinding(HistoricalAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing from the layout or the view found is not of the given class.
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.date_historical, "field 'mTextViewDate'", TextView.class);
    target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.description_historical, "field 'mTextViewDescription'", TextView.class);
    target.mImageActivity = Utils.findRequiredViewAsType(source, R.id.imageActivity, "field 'mImageActivity'", ImageView.class);
    target.mRow = Utils.findRequiredViewAsType(source, R.id.historical_constraint, "field 'mRow'", ConstraintLayout.class);
    // The two connector lines only have their visibility changed, so they are kept as plain View
    // with no type check.
    target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
    target.mLineViewBottom = Utils.findRequiredView(source, R.id.line_view_bottom, "field 'mLineViewBottom'");
  }

  @Override
  public void unbind() {
    HistoricalAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewDate = null;
    target.mTextViewDescription = null;
    target.mImageActivity = null;
    target.mRow = null;
    target.mLineView = null;
    target.mLineViewBottom = null;
  }
}
