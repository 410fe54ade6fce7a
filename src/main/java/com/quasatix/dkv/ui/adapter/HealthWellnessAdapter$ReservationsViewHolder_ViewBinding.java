/*
 * Binds the five views of a reservation card row into a
 * HealthWellnessAdapter.ReservationsViewHolder by id and releases them in unbind. The adapter sets
 * text on four of them and puts its click listener on the fifth.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class HealthWellnessAdapter$ReservationsViewHolder_ViewBinding implements Unbinder {
  public HealthWellnessAdapter.ReservationsViewHolder target;

  public HealthWellnessAdapter$ReservationsViewHolder_ViewBinding(
      HealthWellnessAdapter.ReservationsViewHolder target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvNameCenter = Utils.findRequiredViewAsType(source, R.id.tv_name_center, "field 'tvNameCenter'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The id codeqr feeds the field tvCodeQr, which the adapter fills with the reservation's
    // coupon code.
    target.tvCodeQr = Utils.findRequiredViewAsType(source, R.id.codeqr, "field 'tvCodeQr'", TextView.class);
    // A plain View lookup with no class check, since this field only has to take a click listener.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    HealthWellnessAdapter.ReservationsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.tvNameCenter = null;
    target.tvAddress = null;
    target.tvCodeQr = null;
    target.view = null;
  }
}
