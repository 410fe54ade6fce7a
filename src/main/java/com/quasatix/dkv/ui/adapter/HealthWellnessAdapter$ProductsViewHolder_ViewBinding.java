/*
 * Fills the six view fields of a HealthWellnessAdapter.ProductsViewHolder from a product card row
 * by id, and clears them again in unbind. ButterKnife.bind in the holder's constructor finds this
 * class by name and calls its constructor with the row root. The lookups therefore run once per
 * holder, not once per bind.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class HealthWellnessAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
  public HealthWellnessAdapter.ProductsViewHolder target;

  public HealthWellnessAdapter$ProductsViewHolder_ViewBinding(
      HealthWellnessAdapter.ProductsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting its description string, if source lacks
    // the id or the view found has another class.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btBook = Utils.findRequiredViewAsType(source, R.id.bt_book, "field 'btBook'", Button.class);
  }

  @Override
  public void unbind() {
    HealthWellnessAdapter.ProductsViewHolder target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvLocation = null;
    target.tvPrice = null;
    target.btBook = null;
  }
}
