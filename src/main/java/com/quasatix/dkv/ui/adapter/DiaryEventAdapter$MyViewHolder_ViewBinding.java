/*
 * Connects the diary event row's views to the fields of DiaryEventAdapter.MyViewHolder and later
 * releases them. The constructor finds each view by id in the source view and stores it in the
 * holder field named in the message. unbind clears the same ten fields and drops the holder
 * reference. The holder's two cached color fields are not touched here.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class DiaryEventAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public DiaryEventAdapter.MyViewHolder target;

  public DiaryEventAdapter$MyViewHolder_ViewBinding(DiaryEventAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each call throws when the id is missing or the view has a different type, and the message
    // names the field.
    target.mDayEvent = Utils.findRequiredViewAsType(source, R.id.day_event, "field 'mDayEvent'", TextView.class);
    target.mMonthEvent = Utils.findRequiredViewAsType(source, R.id.month_event, "field 'mMonthEvent'", TextView.class);
    target.mHourEvent = Utils.findRequiredViewAsType(source, R.id.hour_event, "field 'mHourEvent'", TextView.class);
    target.mTypeEvent = Utils.findRequiredViewAsType(source, R.id.type_speciality, "field 'mTypeEvent'", TextView.class);
    target.mFamilyEvent = Utils.findRequiredViewAsType(source, R.id.name_family_event, "field 'mFamilyEvent'", TextView.class);
    target.mDoctorEvent = Utils.findRequiredViewAsType(source, R.id.doctor_event, "field 'mDoctorEvent'", TextView.class);
    target.mPlaceEvent = Utils.findRequiredViewAsType(source, R.id.place_event, "field 'mPlaceEvent'", TextView.class);
    // The row container is the view that receives the click listener in the adapter.
    target.mRow = Utils.findRequiredViewAsType(source, R.id.event_row, "field 'mRow'", ConstraintLayout.class);
    target.mRelativeBack = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'mRelativeBack'", RelativeLayout.class);
    target.ivAlert = Utils.findRequiredViewAsType(source, R.id.iv_alert, "field 'ivAlert'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiaryEventAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayEvent = null;
    target.mMonthEvent = null;
    target.mHourEvent = null;
    target.mTypeEvent = null;
    target.mFamilyEvent = null;
    target.mDoctorEvent = null;
    target.mPlaceEvent = null;
    target.mRow = null;
    target.mRelativeBack = null;
    target.ivAlert = null;
  }
}
