/*
 * Maps a service card row's logo, title, subtitle, price and button onto a
 * HealthWellnessAdapter.ServicesViewHolder by id, and unbind drops them again. It shares the
 * iv_logo, tv_title, tv_subtitle and tv_price ids with the product card binding, so both card
 * layouts must contain views with those ids.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class HealthWellnessAdapter$ServicesViewHolder_ViewBinding implements Unbinder {
  public HealthWellnessAdapter.ServicesViewHolder target;

  public HealthWellnessAdapter$ServicesViewHolder_ViewBinding(
      HealthWellnessAdapter.ServicesViewHolder target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The layout id is bt_see_centers while the field is btSeeCenter, so renaming the id in the
    // layout means changing it here too.
    target.btSeeCenter = Utils.findRequiredViewAsType(source, R.id.bt_see_centers, "field 'btSeeCenter'", Button.class);
  }

  @Override
  public void unbind() {
    HealthWellnessAdapter.ServicesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvPrice = null;
    target.btSeeCenter = null;
  }
}
