/*
 * Connects the results layout to an OnlineAppointmentsSearchResultsFragment. Each required id
 * under source is found, cast where a type is given, and stored on target. Only bt_mode gets a
 * click listener, which calls seeAllCenters, and that view is kept in view7f0a00c9 so unbind can
 * detach it. unbind nulls every field it set and may run only once.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.quasatix.dkv.R;

public class OnlineAppointmentsSearchResultsFragment_ViewBinding implements Unbinder {
  public OnlineAppointmentsSearchResultsFragment target;

  public View view7f0a00c9;

  public OnlineAppointmentsSearchResultsFragment_ViewBinding(
      final OnlineAppointmentsSearchResultsFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", FrameLayout.class);
    target.recyclerViewListaMedicos = Utils.findRequiredViewAsType(source, R.id.etListaMedicos, "field 'recyclerViewListaMedicos'", RecyclerView.class);
    // findRequiredView throws if bt_mode is missing from the layout, and the description names
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.bt_mode, "field 'btMode' and method 'seeAllCenters'");
    target.btMode = Utils.castView(view, R.id.bt_mode, "field 'btMode'", Button.class);
    view7f0a00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seeAllCenters();
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // lyList and lyEvisit are stored as plain View with no cast, so a view of any type with these
    // ids is accepted.
    target.lyList = Utils.findRequiredView(source, R.id.ly_list, "field 'lyList'");
    target.tvBookEvisit = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBookEvisit'", TextView.class);
    target.lyEvisit = Utils.findRequiredView(source, R.id.ly_evisit, "field 'lyEvisit'");
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    target.tvTitleEvisit = Utils.findRequiredViewAsType(source, R.id.tv_title_evisit, "field 'tvTitleEvisit'", TextView.class);
    target.lySwitch = Utils.findRequiredViewAsType(source, R.id.ly_switch, "field 'lySwitch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OnlineAppointmentsSearchResultsFragment target = this.target;
    // Throws on a second call because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.recyclerViewListaMedicos = null;
    target.btMode = null;
    target.mapView = null;
    target.lyList = null;
    target.tvBookEvisit = null;
    target.lyEvisit = null;
    target.tvNoResult = null;
    target.tvTitleEvisit = null;
    target.lySwitch = null;

    // Detaching the listener stops later clicks from reaching a fragment whose fields are already
    // null.
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
  }
}
