/*
 * Connects a DoctorListAdapter.CustomViewHolder to its row layout. The constructor finds each
 * required child view in source by id and stores it in the holder's fields. For the five clickable
 * views it installs click listeners that call holder methods, and it also keeps those views in
 * this object's own fields so their listeners can be removed later. unbind may run at most once
 * after construction; it clears the holder's fields, detaches the listeners and drops the kept
 * views.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;
import com.quasatix.dkv.ui.custom_view.CustomTextView;

public class DoctorListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, so a null here also means the bindings are already
   * cleared.
   */
  public DoctorListAdapter.CustomViewHolder target;

  /**
   * View for tv_my_diary, kept only so unbind can remove its listener; the four View fields below
   * play the same role for their buttons.
   */
  public View tvMyDiaryView;

  public View btMapView;

  public View btTelephoneView;

  public View btRequestAppointmentView;

  public View btAppointmentView;

  @UiThread
  public DoctorListAdapter$CustomViewHolder_ViewBinding(
      final DoctorListAdapter.CustomViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", CustomTextView.class);
    target.mTvClinicName = Utils.findRequiredViewAsType(source, R.id.tv_clinic_name, "field 'mTvClinicName'", TextView.class);
    target.mTvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'mTvClinicAddress'", TextView.class);
    target.mTvDoctorTelephone = Utils.findRequiredViewAsType(source, R.id.tv_doctor_telephone, "field 'mTvDoctorTelephone'", TextView.class);
    target.mLyDoctorAppointment = Utils.findRequiredView(source, R.id.ly_doctor_appointment, "field 'mLyDoctorAppointment'");
    target.mLyDoctorRequestAppointment = Utils.findRequiredView(source, R.id.ly_doctor_request_appointment, "field 'mLyDoctorRequestAppointment'");
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    // tv_my_diary is both a field and a click target, so it is found once as a plain View, then
    // cast into the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_my_diary, "field 'tvMyDiary' and method 'onAddAppointmentMyDiary'");
    target.tvMyDiary = Utils.castView(view, R.id.tv_my_diary, "field 'tvMyDiary'", TextView.class);
    tvMyDiaryView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable task posted to the view
    // runs, so a quick double tap reaches the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAppointmentMyDiary();
      }
    });
    // bt_map fills no holder field; only its listener and the kept reference are set, as for the
    // three buttons after it.
    view = Utils.findRequiredView(source, R.id.bt_map, "method 'onShowMapClicked'");
    btMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMapClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_telephone, "method 'onShowDialerClicked'");
    btTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowDialerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_request_appointment, "method 'onRequestAppointment'");
    btRequestAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestAppointment();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_appointment, "method 'onStartOnlineAppointment'");
    btAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartOnlineAppointment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the field is nulled, so the clears below can still
    // reach it.
    DoctorListAdapter.CustomViewHolder target = this.target;
    if (target == null) {
      // Reached on a second unbind call, because the first call nulled target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvDoctorName = null;
    target.mTvClinicName = null;
    target.mTvClinicAddress = null;
    target.mTvDoctorTelephone = null;
    target.mLyDoctorAppointment = null;
    target.mLyDoctorRequestAppointment = null;
    target.content = null;
    target.tvMyDiary = null;

    // Setting the listener to null drops the anonymous listener and, with it, its reference to the
    // holder.
    tvMyDiaryView.setOnClickListener(null);
    tvMyDiaryView = null;
    btMapView.setOnClickListener(null);
    btMapView = null;
    btTelephoneView.setOnClickListener(null);
    btTelephoneView = null;
    btRequestAppointmentView.setOnClickListener(null);
    btRequestAppointmentView = null;
    btAppointmentView.setOnClickListener(null);
    btAppointmentView = null;
  }
}
