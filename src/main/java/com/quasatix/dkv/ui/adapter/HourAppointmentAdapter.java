package com.quasatix.dkv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quasatix.dkv.R;
import com.quasatix.dkv.entity.AppointmentAvailabilityDataEntity;
import com.quasatix.dkv.general.utils.DateUtils;

/**
 * The type Hour appointment adapter.
 */
public class HourAppointmentAdapter
    extends RecyclerView.Adapter<HourAppointmentAdapter.MyViewHolder> {
  /**
   * Each of the three entities is one day column. All three, and their time lists, must be
   * non-null before the RecyclerView counts or binds.
   */
  public HourSelectedListener mListener;
  public Context mContext;
  public AppointmentAvailabilityDataEntity mHoursOne;
  public AppointmentAvailabilityDataEntity mHoursTwo;
  public AppointmentAvailabilityDataEntity mHoursThree;

  @Override
  public HourAppointmentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View mView =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.recycler_hours_appointment, parent, false);
    // This stays null until the first holder is created.
    mContext = mView.getContext();
    return new MyViewHolder(mView);
  }

  @Override
  public void onBindViewHolder(final HourAppointmentAdapter.MyViewHolder holder, final int position) {
    if (mHoursOne.getTime().size() == 0) {
      holder.mFirstDayHour.setVisibility(View.INVISIBLE);
    }
    if (mHoursTwo.getTime().size() == 0) {
      holder.mSecondDayHour.setVisibility(View.INVISIBLE);
    }
    if (mHoursThree.getTime().size() == 0) {
      holder.mThirdDayHour.setVisibility(View.INVISIBLE);
    }
    // Row n shows the nth slot of each day. A shorter day leaves its cell INVISIBLE, not GONE, so
    // the other columns keep their horizontal place. With sizes 5, 2 and 3 there are 5 rows: rows
    // 2–4 have an empty second column, and rows 3–4 an empty third column.
    if (position < mHoursOne.getTime().size()) {
      holder.mFirstDayHour.setVisibility(View.VISIBLE);
      holder.mFirstDayHour.setText(DateUtils.getTimeFromIso(mHoursOne.getTime().get(position)));
    } else {
      holder.mFirstDayHour.setVisibility(View.INVISIBLE);
    }
    if (position < mHoursTwo.getTime().size()) {
      holder.mSecondDayHour.setVisibility(View.VISIBLE);
      holder.mSecondDayHour.setText(DateUtils.getTimeFromIso(mHoursTwo.getTime().get(position)));
    } else {
      holder.mSecondDayHour.setVisibility(View.INVISIBLE);
    }
    if (position < mHoursThree.getTime().size()) {
      holder.mThirdDayHour.setVisibility(View.VISIBLE);
      holder.mThirdDayHour.setText(DateUtils.getTimeFromIso(mHoursThree.getTime().get(position)));
    } else {
      holder.mThirdDayHour.setVisibility(View.INVISIBLE);
    }
    // A click reports the raw ISO string from the list, not the formatted time shown in the cell.
    holder.mFirstDayHour.setOnClickListener(
        v -> mListener.onFirstHourClicked(position, mHoursOne.getTime().get(position)));
    holder.mSecondDayHour.setOnClickListener(
        v -> mListener.onSecondHourClicked(position, mHoursTwo.getTime().get(position)));
    holder.mThirdDayHour.setOnClickListener(
        v -> mListener.onThirdHourClicked(position, mHoursThree.getTime().get(position)));
  }

  @Override
  public int getItemCount() {
    // The row count is the longest of the three lists. For example, sizes 4, 7 and 2 give 7 rows.
    // On a tie, the later list's size is returned, which is the same number.
    if (mHoursOne.getTime().size() > mHoursTwo.getTime().size()) {
      return mHoursOne.getTime().size() > mHoursThree.getTime().size()
          ? mHoursOne.getTime().size()
          : mHoursThree.getTime().size();
    } else {
      return mHoursTwo.getTime().size() > mHoursThree.getTime().size()
          ? mHoursTwo.getTime().size()
          : mHoursThree.getTime().size();
    }
  }

  /**
   * Sets data.
   *
   * @param hoursOne           the hours one
   * @param hoursTwo           the hours two
   * @param hoursThree         the hours three
   * @param hourSelectedListener the hour selected listener
   */
  public void setData(
      AppointmentAvailabilityDataEntity hoursOne,
      AppointmentAvailabilityDataEntity hoursTwo,
      AppointmentAvailabilityDataEntity hoursThree,
      HourSelectedListener hourSelectedListener) {
    // The entities are stored by reference and are not copied. setData must be called before the
    // adapter is attached.
    mHoursOne = hoursOne;
    mHoursTwo = hoursTwo;
    mHoursThree = hoursThree;
    mListener = hourSelectedListener;
  }

  /**
   * The interface Hour selected listener.
   */
  public interface HourSelectedListener {
    /**
     * On first hour clicked.
     *
     * @param position           the position
     * @param appointmentHourDay the appointment hour day
     */
    void onFirstHourClicked(int position, String appointmentHourDay);

    /**
     * On second hour clicked.
     *
     * @param position           the position
     * @param appointmentHourDay the appointment hour day
     */
    void onSecondHourClicked(int position, String appointmentHourDay);

    /**
     * On third hour clicked.
     *
     * @param position           the position
     * @param appointmentHourDay the appointment hour day
     */
    void onThirdHourClicked(int position, String appointmentHourDay);
  }

  /**
   * The type My view holder.
   */
  public static class MyViewHolder extends RecyclerView.ViewHolder {
    /**
     * The M first day hour.
     */
    public TextView mFirstDayHour;
    /**
     * The M second day hour.
     */
    public TextView mSecondDayHour;
    /**
     * The M third day hour.
     */
    public TextView mThirdDayHour;

    /**
     * Instantiates a new My view holder.
     *
     * @param itemView the item view
     */
    public MyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
