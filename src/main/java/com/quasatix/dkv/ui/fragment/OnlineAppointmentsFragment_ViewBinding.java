/*
 * Wires OnlineAppointmentsFragment's views and clicks for ButterKnife. The constructor finds each
 * view by id in source, failing with a message naming the field or method if one is missing or has
 * the wrong type. It assigns the fragment's view fields and attaches debouncing click listeners
 * that call the fragment's navigation methods. The four clicked views are kept so unbind can
 * detach their listeners; unbind then clears the fragment's view fields and may run only once.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class OnlineAppointmentsFragment_ViewBinding implements Unbinder {
  public OnlineAppointmentsFragment target;

  public View view7f0a0470;

  public View view7f0a0485;

  public View view7f0a060e;

  public View view7f0a0471;

  public OnlineAppointmentsFragment_ViewBinding(final OnlineAppointmentsFragment target,
      View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_cita_online, "field 'mLayoutOnlineAppointment' and method 'navigateToMedicalBoardAppointmentActivated'");
    target.mLayoutOnlineAppointment = Utils.castView(view, R.id.ly_cita_online, "field 'mLayoutOnlineAppointment'", LinearLayout.class);
    view7f0a0470 = view;
    // DebouncingOnClickListener ignores clicks that come right after an accepted one, so a quick
    // double tap triggers the navigation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.navigateToMedicalBoardAppointmentActivated();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_visitas_virtuales, "field 'mLayoutVirtualVisit' and method 'navigateToVirtualVisit'");
    target.mLayoutVirtualVisit = Utils.castView(view, R.id.ly_visitas_virtuales, "field 'mLayoutVirtualVisit'", LinearLayout.class);
    view7f0a0485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.navigateToVirtualVisit();
      }
    });
    target.mMedical = Utils.findRequiredViewAsType(source, R.id.medical, "field 'mMedical'", TextView.class);
    target.mOnlineAppointment = Utils.findRequiredViewAsType(source, R.id.online_appoint, "field 'mOnlineAppointment'", TextView.class);
    target.mVirtualVisit = Utils.findRequiredViewAsType(source, R.id.virtual, "field 'mVirtualVisit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.second_opinion, "field 'mSecondOpinion' and method 'navigateToSecondOpinion'");
    target.mSecondOpinion = Utils.castView(view, R.id.second_opinion, "field 'mSecondOpinion'", TextView.class);
    view7f0a060e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.navigateToSecondOpinion();
      }
    });
    // ly_cuadro_medico has only a click handler and no field; it opens the doctor search in
    // deactivated mode.
    view = Utils.findRequiredView(source, R.id.ly_cuadro_medico, "method 'navigateToMedicalBoardAppointmentDeactivated'");
    view7f0a0471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.navigateToMedicalBoardAppointmentDeactivated();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineAppointmentsFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mLayoutOnlineAppointment = null;
    target.mLayoutVirtualVisit = null;
    target.mMedical = null;
    target.mOnlineAppointment = null;
    target.mVirtualVisit = null;
    target.mSecondOpinion = null;

    // Removing the listeners stops these views from keeping references to the fragment after
    // unbind.
    view7f0a0470.setOnClickListener(null);
    view7f0a0470 = null;
    view7f0a0485.setOnClickListener(null);
    view7f0a0485 = null;
    view7f0a060e.setOnClickListener(null);
    view7f0a060e = null;
    view7f0a0471.setOnClickListener(null);
    view7f0a0471 = null;
  }
}
