/*
 * Connects the appointment configurator fragment to its inflated layout. The constructor looks up
 * each view by resource id, stores it in the fragment's public fields, and hooks seven clickable
 * views to fragment methods; unbind reverses all of it. The constructor needs a view tree that
 * holds every listed id, and unbind may run only once after it. The binding keeps its own
 * references to the seven clickable views so unbind can detach their listeners, including three
 * buttons the fragment keeps no field for.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class OnlineAppointmentsConfiguratorFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null in unbind, which is how a repeated unbind is
   * detected.
   */
  public OnlineAppointmentsConfiguratorFragment target;

  /**
   * Each of these seven fields keeps a clickable view only so unbind can remove its listener; they
   * are set in the constructor and nulled in unbind.
   */
  public View imageArrowLeftView;

  public View imageArrowRightView;

  public View goNextView;

  public View goBeforeView;

  public View btMapView;

  public View btTelephoneView;

  public View sendEventView;

  public OnlineAppointmentsConfiguratorFragment_ViewBinding(
      final OnlineAppointmentsConfiguratorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and its message quotes the field
    // text given here, so a missing layout id fails at bind time rather than later as a null
    // field. progressBar, mainProgressBar, lyCalendar, lyDate and mLayout are stored as plain View
    // with no type check.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.mainProgressBar = Utils.findRequiredView(source, R.id.mainProgressBar, "field 'mainProgressBar'");
    // findRequiredViewAsType also casts to the given class and throws if the found view has
    // another type.
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_speciality, "field 'tvSpeciality'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvClinicName = Utils.findRequiredViewAsType(source, R.id.tv_clinic_name, "field 'tvClinicName'", TextView.class);
    target.tvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tvClinicAddress'", TextView.class);
    target.tvDoctorTelephone = Utils.findRequiredViewAsType(source, R.id.tv_doctor_telephone, "field 'tvDoctorTelephone'", TextView.class);
    target.lyCalendar = Utils.findRequiredView(source, R.id.ly_calendar, "field 'lyCalendar'");
    target.lyDate = Utils.findRequiredView(source, R.id.ly_date, "field 'lyDate'");
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'etDescription'", EditText.class);
    // A view that is both a field and a click target is fetched once as View, cast separately for
    // the typed field, and kept in the binding's own field for unbind; the quoted text names both
    // uses, so a lookup failure reports either one.
    view = Utils.findRequiredView(source, R.id.image_arrow_left, "field 'mImageArrowLeft' and method 'leftDates'");
    target.mImageArrowLeft = Utils.castView(view, R.id.image_arrow_left, "field 'mImageArrowLeft'", ImageView.class);
    imageArrowLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, so a rapid double tap calls leftDates once. The anonymous listener captures
    // target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftDates();
      }
    });
    // The handler name rightDates must match the fragment method exactly as spelled.
    view = Utils.findRequiredView(source, R.id.image_arrow_right, "field 'mImageArrowRight' and method 'rightDates'");
    target.mImageArrowRight = Utils.castView(view, R.id.image_arrow_right, "field 'mImageArrowRight'", ImageView.class);
    imageArrowRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightDates();
      }
    });
    target.mDayOne = Utils.findRequiredViewAsType(source, R.id.content_day_one_name, "field 'mDayOne'", TextView.class);
    target.mDayTwo = Utils.findRequiredViewAsType(source, R.id.content_day_two_name, "field 'mDayTwo'", TextView.class);
    target.mDayThree = Utils.findRequiredViewAsType(source, R.id.content_day_three_name, "field 'mDayThree'", TextView.class);
    target.mDayNumberOne = Utils.findRequiredViewAsType(source, R.id.day_one_number, "field 'mDayNumberOne'", TextView.class);
    target.mDayNumberTwo = Utils.findRequiredViewAsType(source, R.id.day_two_number, "field 'mDayNumberTwo'", TextView.class);
    target.mDayNumberThree = Utils.findRequiredViewAsType(source, R.id.day_three_number, "field 'mDayNumberThree'", TextView.class);
    target.mMonthName = Utils.findRequiredViewAsType(source, R.id.tv_name_month, "field 'mMonthName'", TextView.class);
    target.mLayout = Utils.findRequiredView(source, R.id.date_component, "field 'mLayout'");
    // The cast is to the androidx RecyclerView, so recycler_hours must be that class in the layout
    // or the type check throws.
    target.mRecyclerHours = Utils.findRequiredViewAsType(source, R.id.recycler_hours, "field 'mRecyclerHours'", RecyclerView.class);
    target.mDatesBefore = Utils.findRequiredViewAsType(source, R.id.rl_dates_before, "field 'mDatesBefore'", RelativeLayout.class);
    target.mDatesNext = Utils.findRequiredViewAsType(source, R.id.rl_next_date, "field 'mDatesNext'", RelativeLayout.class);
    target.mDateNextBefore = Utils.findRequiredViewAsType(source, R.id.dates_next_before, "field 'mDateNextBefore'", RelativeLayout.class);
    target.mNextDate = Utils.findRequiredViewAsType(source, R.id.next_date, "field 'mNextDate'", TextView.class);
    target.mBeforeDate = Utils.findRequiredViewAsType(source, R.id.before_date, "field 'mBeforeDate'", TextView.class);
    // go_next and go_before are TextViews kept as typed fields on the fragment and also wired to
    // nextClicked and beforeClicked.
    view = Utils.findRequiredView(source, R.id.go_next, "field 'mGoNext' and method 'nextClicked'");
    target.mGoNext = Utils.castView(view, R.id.go_next, "field 'mGoNext'", TextView.class);
    goNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_before, "field 'mGoBefore' and method 'beforeClicked'");
    target.mGoBefore = Utils.castView(view, R.id.go_before, "field 'mGoBefore'", TextView.class);
    goBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beforeClicked();
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    // bt_map, bt_telephone and send_event are bound only for clicks. The fragment gets no field
    // for them, so the binding's own View fields are the only references unbind can use to clear
    // their listeners.
    view = Utils.findRequiredView(source, R.id.bt_map, "method 'showMapClicked'");
    btMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMapClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_telephone, "method 'showDialerClicked'");
    btTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_event, "method 'onCreateEvent'");
    sendEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateEvent();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineAppointmentsConfiguratorFragment target = this.target;
    // Clearing this.target before nulling the fields makes a second unbind throw here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the fragment with no references into the old view tree once
    // unbind returns.
    target.progressBar = null;
    target.mainProgressBar = null;
    target.tvDoctorName = null;
    target.tvSpeciality = null;
    target.tvUserName = null;
    target.tvClinicName = null;
    target.tvClinicAddress = null;
    target.tvDoctorTelephone = null;
    target.lyCalendar = null;
    target.lyDate = null;
    target.etDescription = null;
    target.mImageArrowLeft = null;
    target.mImageArrowRight = null;
    target.mDayOne = null;
    target.mDayTwo = null;
    target.mDayThree = null;
    target.mDayNumberOne = null;
    target.mDayNumberTwo = null;
    target.mDayNumberThree = null;
    target.mMonthName = null;
    target.mLayout = null;
    target.mRecyclerHours = null;
    target.mDatesBefore = null;
    target.mDatesNext = null;
    target.mDateNextBefore = null;
    target.mNextDate = null;
    target.mBeforeDate = null;
    target.mGoNext = null;
    target.mGoBefore = null;
    target.empty = null;

    // Each listener is removed before its field is nulled, because the anonymous listeners hold
    // the fragment and would otherwise keep it reachable from the views.
    imageArrowLeftView.setOnClickListener(null);
    imageArrowLeftView = null;
    imageArrowRightView.setOnClickListener(null);
    imageArrowRightView = null;
    goNextView.setOnClickListener(null);
    goNextView = null;
    goBeforeView.setOnClickListener(null);
    goBeforeView = null;
    btMapView.setOnClickListener(null);
    btMapView = null;
    btTelephoneView.setOnClickListener(null);
    btTelephoneView = null;
    sendEventView.setOnClickListener(null);
    sendEventView = null;
  }
}
