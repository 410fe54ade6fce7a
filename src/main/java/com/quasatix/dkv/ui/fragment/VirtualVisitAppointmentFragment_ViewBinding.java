/*
 * Connects a fragment's view fields to the views of an inflated layout, and routes taps on four of
 * those views to fragment methods. The constructor looks up each view in source by resource id and
 * stores it in the matching fragment field. Four clickable views are also kept here so that unbind
 * can later detach their listeners. unbind clears every field it set and may run only once per
 * binding; a second call throws.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;
import com.quasatix.dkv.ui.custom_view.CustomClearEditText;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;

public class VirtualVisitAppointmentFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the binding as already cleared.
   */
  public VirtualVisitAppointmentFragment target;

  /**
   * This and the three fields below keep the views that got click listeners, so unbind can detach
   * each one without looking it up again.
   */
  public View view7f0a0349;

  public View view7f0a034a;

  public View view7f0a02f6;

  public View view7f0a02f4;

  /**
   * source must contain every id listed below. findRequiredView and findRequiredViewAsType throw
   * if one is missing, and the quoted description names the field and method that needed it.
   */
  public VirtualVisitAppointmentFragment_ViewBinding(final VirtualVisitAppointmentFragment target,
      View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", FrameLayout.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_speciality, "field 'mTvSpeciality'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    // Reused for each clickable view: the same reference is cast into the fragment field, stored
    // in a view field and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.image_arrow_left, "field 'mImageArrowLeft' and method 'leftDates'");
    target.mImageArrowLeft = Utils.castView(view, R.id.image_arrow_left, "field 'mImageArrowLeft'", ImageView.class);
    view7f0a0349 = view;
    // The debouncing listener drops a tap that arrives while the previous tap is still being
    // handled, so a rapid double tap calls leftDates once. It captures target, which is why unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.leftDates();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_arrow_right, "field 'mImageArrowRight' and method 'rightDates'");
    target.mImageArrowRight = Utils.castView(view, R.id.image_arrow_right, "field 'mImageArrowRight'", ImageView.class);
    view7f0a034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // Fetched with no cast, so mLayout only needs to be a View; the layout may use any view type
    // for this id.
    target.mLayout = Utils.findRequiredView(source, R.id.date_component, "field 'mLayout'");
    target.mRecyclerHours = Utils.findRequiredViewAsType(source, R.id.recycler_hours, "field 'mRecyclerHours'", RecyclerView.class);
    target.mDatesBefore = Utils.findRequiredViewAsType(source, R.id.rl_dates_before, "field 'mDatesBefore'", RelativeLayout.class);
    target.mDatesNext = Utils.findRequiredViewAsType(source, R.id.rl_next_date, "field 'mDatesNext'", RelativeLayout.class);
    target.mDateNextBefore = Utils.findRequiredViewAsType(source, R.id.dates_next_before, "field 'mDateNextBefore'", RelativeLayout.class);
    target.mNextDate = Utils.findRequiredViewAsType(source, R.id.next_date, "field 'mNextDate'", TextView.class);
    target.mBeforeDate = Utils.findRequiredViewAsType(source, R.id.before_date, "field 'mBeforeDate'", TextView.class);
    // nextClicked and beforeClicked are wired the same way as the arrow images, but to TextView
    // fields.
    view = Utils.findRequiredView(source, R.id.go_next, "field 'mGoNext' and method 'nextClicked'");
    target.mGoNext = Utils.castView(view, R.id.go_next, "field 'mGoNext'", TextView.class);
    view7f0a02f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_before, "field 'mGoBefore' and method 'beforeClicked'");
    target.mGoBefore = Utils.castView(view, R.id.go_before, "field 'mGoBefore'", TextView.class);
    view7f0a02f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.beforeClicked();
      }
    });
    // These two custom views must also be present under these ids. A standard view in their place
    // fails the type check and throws.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", CustomClearEditText.class);
    target.mSpecialCustom = Utils.findRequiredViewAsType(source, R.id.etEspecialidad, "field 'mSpecialCustom'", CustomSelectTextView.class);
  }

  @Override
  public void unbind() {
    VirtualVisitAppointmentFragment target = this.target;
    // Stops a second unbind from nulling the fields again or touching view fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its fragment reference even if a later step throws.
    this.target = null;

    target.mProgressBar = null;
    target.mTvDoctorName = null;
    target.mTvSpeciality = null;
    target.mTvUserName = null;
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
    target.mEtPhone = null;
    target.mSpecialCustom = null;

    // Removing each listener breaks the path from the view back to the fragment, which the
    // anonymous listener holds through target. Without it the views would keep the fragment
    // reachable after unbind.
    view7f0a0349.setOnClickListener(null);
    view7f0a0349 = null;
    view7f0a034a.setOnClickListener(null);
    view7f0a034a = null;
    view7f0a02f6.setOnClickListener(null);
    view7f0a02f6 = null;
    view7f0a02f4.setOnClickListener(null);
    view7f0a02f4 = null;
  }
}
