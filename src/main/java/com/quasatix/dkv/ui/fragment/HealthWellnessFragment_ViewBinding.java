/*
 * ButterKnife view binding for HealthWellnessFragment: the constructor looks up nine views under
 * the given root and writes them into the fragment's fields, and unbind clears those fields again.
 * No click listeners are attached, so unbind only has to null fields. Create it after the
 * fragment's layout is inflated, and unbind it at most once.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class HealthWellnessFragment_ViewBinding implements Unbinder {
  public HealthWellnessFragment target;

  public HealthWellnessFragment_ViewBinding(HealthWellnessFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source, and the AsType form also fails when the view is not of the given class, so a layout
    // missing any of these ids fails here rather than later on a null field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", FrameLayout.class);
    target.rvReservations = Utils.findRequiredViewAsType(source, R.id.recyclerViewBonus, "field 'rvReservations'", RecyclerView.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.recyclerViewProducts, "field 'rvProducts'", RecyclerView.class);
    target.rvServices = Utils.findRequiredViewAsType(source, R.id.recyclerViewService, "field 'rvServices'", RecyclerView.class);
    target.rvServicesPoints = Utils.findRequiredViewAsType(source, R.id.recyclerViewServicePoint, "field 'rvServicesPoints'", RecyclerView.class);
    // The placeholder cards are kept as plain View, so no type check is made for them.
    target.cardReservationPlaceHolder = Utils.findRequiredView(source, R.id.card_reservation_place_holder, "field 'cardReservationPlaceHolder'");
    target.cardProductsPlaceHolder = Utils.findRequiredView(source, R.id.card_products_place_holder, "field 'cardProductsPlaceHolder'");
    target.cardServicesPlaceHolder = Utils.findRequiredView(source, R.id.card_services_place_holder, "field 'cardServicesPlaceHolder'");
    target.cardServicesPointsPlaceHolder = Utils.findRequiredView(source, R.id.card_service_point_place_holder, "field 'cardServicesPointsPlaceHolder'");
  }

  @Override
  public void unbind() {
    HealthWellnessFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.rvReservations = null;
    target.rvProducts = null;
    target.rvServices = null;
    target.rvServicesPoints = null;
    target.cardReservationPlaceHolder = null;
    target.cardProductsPlaceHolder = null;
    target.cardServicesPlaceHolder = null;
    target.cardServicesPointsPlaceHolder = null;
  }
}
