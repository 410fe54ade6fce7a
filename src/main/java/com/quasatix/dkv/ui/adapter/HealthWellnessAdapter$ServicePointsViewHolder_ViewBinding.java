/*
 * Resolves the logo, title, location and see-service button of a service point card into a
 * HealthWellnessAdapter.ServicePointsViewHolder. In unbind it sets them to null so the holder
 * keeps no view references after release.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class HealthWellnessAdapter$ServicePointsViewHolder_ViewBinding implements Unbinder {
  public HealthWellnessAdapter.ServicePointsViewHolder target;

  public HealthWellnessAdapter$ServicePointsViewHolder_ViewBinding(
      HealthWellnessAdapter.ServicePointsViewHolder target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The adapter attaches the service point click to this button, so a layout without
    // bt_see_service fails here when the holder is created rather than at click time.
    target.btSeeService = Utils.findRequiredViewAsType(source, R.id.bt_see_service, "field 'btSeeService'", Button.class);
  }

  @Override
  public void unbind() {
    HealthWellnessAdapter.ServicePointsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.btSeeService = null;
  }
}
