/*
 * Lists health diary events and reports row taps, with the position and the event, to a listener.
 * Each row shows the date parts, speciality, who and where. setData must run before binding, and
 * onCreateViewHolder must run before onBindViewHolder because it captures the context that binding
 * uses for drawables and colors. The first row is styled differently from the rest, and an event
 * without a date shows an alert icon in place of day, month and hour.
 */
package com.quasatix.dkv.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quasatix.dkv.R;
import com.quasatix.dkv.entity.HealthDiaryEventDataEntity;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.Utils;

import java.util.List;

/**
 *
 * Adapter to hold the diary events
 *
 */

public class DiaryEventAdapter extends RecyclerView.Adapter<DiaryEventAdapter.MyViewHolder> {
    /**
     * Set from the first inflated view, so it is null until onCreateViewHolder has run.
     */
    public Context mContext;
    public List<HealthDiaryEventDataEntity> mEvents;
    public HealthEventOptionListener mListener;

    @Override
    public int getItemCount() {
        return mEvents.size();
    }
    @NonNull
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The alert icon is tinted white on every bind before it is set on the view.
        Drawable drawableAlert = DrawableCompat.wrap(AppCompatResources.getDrawable(mContext, R.drawable.icn_alert));
        DrawableCompat.setTint(drawableAlert, ContextCompat.getColor(mContext, R.color.white));
        holder.ivAlert.setImageDrawable(drawableAlert);

        // The layout's original text colors are saved once per holder, before any bind overrides
        // them. This lets row 0 restore them after the holder has been recycled from another row.
        if (holder.mDayTextColors == null) {
            holder.mDayTextColors = holder.mDayEvent.getTextColors();
            holder.mMonthTextColors = holder.mMonthEvent.getTextColors();
        }

        // The first item gets its own background, the rest the alpha one
        if (position == 0) {
            holder.mRelativeBack.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_relative_diary));
            // Restores the saved colors rather than a fixed color, so row 0 keeps the layout's own
            // styling.
            holder.mDayEvent.setTextColor(holder.mDayTextColors);
            holder.mMonthEvent.setTextColor(holder.mMonthTextColors);
        } else {
            holder.mRelativeBack.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_relative_diary_alpha));
            holder.mDayEvent.setTextColor(ContextCompat.getColor(mContext, R.color.color_dark_grey));
            holder.mMonthEvent.setTextColor(ContextCompat.getColor(mContext, R.color.color_dark_grey));
        }

        // The date is compared case-insensitively against a fixed placeholder timestamp; any other
        // string is parsed as a date.
        if (mEvents.get(position).getDate().equalsIgnoreCase("0001-01-01 00:00:00Z")){
        //No date set: show the alert icon instead of the date
            holder.ivAlert.setVisibility(View.VISIBLE);
            // Cleared so that a recycled holder does not keep a previous event's date.
            holder.mDayEvent.setText("");
            holder.mMonthEvent.setText("");
            holder.mHourEvent.setText("");
        }
        else {
            // INVISIBLE keeps the icon's space in the layout, unlike GONE.
            holder.ivAlert.setVisibility(View.INVISIBLE);
       //Parsing
            String dateSplit = DateUtils.toDayMonthTime(mEvents.get(position).getDate());
            // Expects at least three dash-separated parts: the day, a numeric month and the time.
            // For example, "05-03-14:30" shows day "05", the abbreviation for month 3 and
            // "14:30h".
            String[] dateCut = dateSplit.split("-");
            holder.mDayEvent.setText(dateCut[0]);
            holder.mMonthEvent.setText(Utils.getMonthAbbreviation(Integer.parseInt(dateCut[1])));
            holder.mHourEvent.setText(dateCut[2] + "h");
        }
        holder.mTypeEvent.setText(mEvents.get(position).getSpeciality());
        holder.mDoctorEvent.setText(mEvents.get(position).getWho());
        // The " - " separator is added only when the place is not an empty string; otherwise the
        // field is left blank.
        holder.mPlaceEvent.setText("".equalsIgnoreCase(mEvents.get(position).getWhere()) ? "" : " - " + mEvents.get(position).getWhere());
        //Row click handler
        holder.mRow.setOnClickListener(v -> mListener.onOptionEventClicked(position, mEvents.get(position)));
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_diary_events, parent, false);
        // Stored for onBindViewHolder, which has no context parameter of its own.
        mContext = view.getContext();

        return new MyViewHolder(view);
    }

    /**
     * Stores the list and listener by reference without notifying, so the caller must refresh the
     * view.
     */
    public void setData(List<HealthDiaryEventDataEntity> mEvents, HealthEventOptionListener listener) {
        this.mEvents = mEvents;
        mListener = listener;
    }

    public interface HealthEventOptionListener {
        void onOptionEventClicked(int position, HealthDiaryEventDataEntity event);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mDayEvent;

        public TextView mMonthEvent;

        public TextView mHourEvent;

        public TextView mTypeEvent;

        public TextView mFamilyEvent;

        public TextView mDoctorEvent;

        public TextView mPlaceEvent;

        public ConstraintLayout mRow;

        public RelativeLayout mRelativeBack;

        public ImageView ivAlert;

        /**
         * Null until the first bind of this holder fills it from the layout's colors.
         */
        ColorStateList mDayTextColors;

        ColorStateList mMonthTextColors;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the holder's view fields through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
