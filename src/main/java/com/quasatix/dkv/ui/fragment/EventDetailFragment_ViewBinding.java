/*
 * Binds EventDetailFragment's view fields and click handlers to views in its layout through
 * ButterKnife, and undoes that on unbind. The constructor looks up each required view by id,
 * failing at once if it is missing or has the wrong type. It wires debounced clicks on the map,
 * edit and delete views to openMap, editEvent and deleteEvent. It keeps those three views so
 * unbind can remove their listeners after clearing the fragment's fields.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class EventDetailFragment_ViewBinding implements Unbinder {
  public EventDetailFragment target;

  public View viewMapView;

  public View viewTvEdit;

  public View viewDeleteEvent;

  public EventDetailFragment_ViewBinding(final EventDetailFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view, because the listener goes on the plain view
    // while the field takes the view cast to TextView.
    View view;
    target.mDateEvent = Utils.findRequiredViewAsType(source, R.id.date_detail_event, "field 'mDateEvent'", TextView.class);
    target.mTypeEvent = Utils.findRequiredViewAsType(source, R.id.type_detail_event, "field 'mTypeEvent'", TextView.class);
    target.mHourEvent = Utils.findRequiredViewAsType(source, R.id.hour_detail_event, "field 'mHourEvent'", TextView.class);
    target.mNameUser = Utils.findRequiredViewAsType(source, R.id.name_detail_event, "field 'mNameUser'", TextView.class);
    target.mNameDoctor = Utils.findRequiredViewAsType(source, R.id.doctor_detail_event, "field 'mNameDoctor'", TextView.class);
    target.mPlaceEvent = Utils.findRequiredViewAsType(source, R.id.place_detail_event, "field 'mPlaceEvent'", TextView.class);
    target.mStreetEvent = Utils.findRequiredViewAsType(source, R.id.street_detail_event, "field 'mStreetEvent'", TextView.class);
    target.mDescriptionEvent = Utils.findRequiredViewAsType(source, R.id.description_detail_event, "field 'mDescriptionEvent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.map_view, "field 'mMapView' and method 'openMap'");
    target.mMapView = Utils.castView(view, R.id.map_view, "field 'mMapView'", TextView.class);
    viewMapView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap runs openMap only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'editEvent'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editEvent();
      }
    });
    // The delete view has no field on the fragment; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.delete_event, "method 'deleteEvent'");
    viewDeleteEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteEvent();
      }
    });
  }

  @Override
  public void unbind() {
    EventDetailFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running on stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateEvent = null;
    target.mTypeEvent = null;
    target.mHourEvent = null;
    target.mNameUser = null;
    target.mNameDoctor = null;
    target.mPlaceEvent = null;
    target.mStreetEvent = null;
    target.mDescriptionEvent = null;
    target.mMapView = null;
    target.mTvEdit = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    viewMapView.setOnClickListener(null);
    viewMapView = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewDeleteEvent.setOnClickListener(null);
    viewDeleteEvent = null;
  }
}
