/*
 * Binds the title, description, image and shop button of a product row into a
 * HealthWellnessProductsAdapter.ProductsViewHolder and undoes this in unbind. Unlike the
 * HealthWellnessAdapter product binding, it uses rv_products_health_wellness ids such as
 * title_product and shop_products.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class HealthWellnessProductsAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
  public HealthWellnessProductsAdapter.ProductsViewHolder target;

  public HealthWellnessProductsAdapter$ProductsViewHolder_ViewBinding(
      HealthWellnessProductsAdapter.ProductsViewHolder target, View source) {
    this.target = target;

    target.mTitleProduct = Utils.findRequiredViewAsType(source, R.id.title_product, "field 'mTitleProduct'", TextView.class);
    target.mDescriptionProduct = Utils.findRequiredViewAsType(source, R.id.description_product, "field 'mDescriptionProduct'", TextView.class);
    target.mImageProduct = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'mImageProduct'", ImageView.class);
    // The shop button must be present even for items that are not shops, because the adapter hides
    // it with GONE rather than the layout leaving it out.
    target.mButtonShop = Utils.findRequiredViewAsType(source, R.id.shop_products, "field 'mButtonShop'", Button.class);
  }

  @Override
  public void unbind() {
    HealthWellnessProductsAdapter.ProductsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleProduct = null;
    target.mDescriptionProduct = null;
    target.mImageProduct = null;
    target.mButtonShop = null;
  }
}
