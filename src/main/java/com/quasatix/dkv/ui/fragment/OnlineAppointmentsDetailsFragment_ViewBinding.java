/*
 * Binds the appointment details fragment to its layout. The constructor looks up nine views by id
 * into the fragment's fields and wires bt_map, bt_confirmar_cita and bt_modificar_cita to
 * showMapClicked, confirmAppointment and clickedModify through debouncing click listeners; unbind
 * clears the fields and listeners once. A missing id or a view of the wrong type makes the
 * constructor throw with a message naming the field or method.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class OnlineAppointmentsDetailsFragment_ViewBinding implements Unbinder {
  public OnlineAppointmentsDetailsFragment target;

  /**
   * These three fields exist so unbind can detach the listeners; the confirm and modify buttons
   * have no field in the fragment.
   */
  public View btMapView;

  public View confirmAppointmentView;

  public View modifyAppointmentView;

  public OnlineAppointmentsDetailsFragment_ViewBinding(final OnlineAppointmentsDetailsFragment target,
                                                       View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", FrameLayout.class);
    target.tvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.tv_appointment_date, "field 'tvAppointmentDate'", TextView.class);
    target.tvAppointmentHour = Utils.findRequiredViewAsType(source, R.id.tv_appointment_hour, "field 'tvAppointmentHour'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_speciality, "field 'tvSpeciality'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tvClinicAddress'", TextView.class);
    target.tvDoctorTelephone = Utils.findRequiredViewAsType(source, R.id.tv_doctor_telephone, "field 'tvDoctorTelephone'", TextView.class);
    // bt_map is both the btMap field, cast to TextView, and the map click target, so it is looked
    // up once and reused for both.
    view = Utils.findRequiredView(source, R.id.bt_map, "field 'btMap' and method 'showMapClicked'");
    target.btMap = Utils.castView(view, R.id.bt_map, "field 'btMap'", TextView.class);
    btMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMapClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirmar_cita, "method 'confirmAppointment'");
    confirmAppointmentView = view;
    // Debouncing keeps a rapid double tap from starting two confirmation requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmAppointment();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_modificar_cita, "method 'clickedModify'");
    modifyAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedModify();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineAppointmentsDetailsFragment target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvAppointmentDate = null;
    target.tvAppointmentHour = null;
    target.tvDoctorName = null;
    target.tvSpeciality = null;
    target.tvUserName = null;
    target.tvClinicAddress = null;
    target.tvDoctorTelephone = null;
    target.btMap = null;

    // Removing each listener drops the reference it holds to the fragment before the view field is
    // cleared.
    btMapView.setOnClickListener(null);
    btMapView = null;
    confirmAppointmentView.setOnClickListener(null);
    confirmAppointmentView = null;
    modifyAppointmentView.setOnClickListener(null);
    modifyAppointmentView = null;
  }
}
