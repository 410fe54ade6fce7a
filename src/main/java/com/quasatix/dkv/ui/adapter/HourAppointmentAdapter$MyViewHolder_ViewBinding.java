/*
 * Finds the three hour text views of an appointment row by id and assigns them to the holder, and
 * clears them on unbind.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class HourAppointmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public HourAppointmentAdapter.MyViewHolder target;

  public HourAppointmentAdapter$MyViewHolder_ViewBinding(HourAppointmentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view is not a
    // TextView.
    target.mFirstDayHour = Utils.findRequiredViewAsType(source, R.id.first_day_hour, "field 'mFirstDayHour'", TextView.class);
    target.mSecondDayHour = Utils.findRequiredViewAsType(source, R.id.second_day_hour, "field 'mSecondDayHour'", TextView.class);
    target.mThirdDayHour = Utils.findRequiredViewAsType(source, R.id.third_day_hour, "field 'mThirdDayHour'", TextView.class);
  }

  @Override
  public void unbind() {
    HourAppointmentAdapter.MyViewHolder target = this.target;
    // Calling unbind twice fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstDayHour = null;
    target.mSecondDayHour = null;
    target.mThirdDayHour = null;
  }
}
