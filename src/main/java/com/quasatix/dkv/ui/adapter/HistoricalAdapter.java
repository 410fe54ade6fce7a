/*
 * Shows a list of health diary activities as a vertical timeline. Each row gets a date label
 * (today, yesterday or a day-and-month name), a description, and an icon chosen from the activity
 * type. It also gets a top and a bottom connector line, which are hidden at the ends of the list.
 * setData must run before the RecyclerView asks for the item count, because tasks and mListener
 * start as null. A row click passes its position and entity to the listener.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quasatix.dkv.R;
import com.quasatix.dkv.entity.HealthDiaryActivityDataEntity;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.Utils;

import java.util.List;

/**
 * The type activity adapter.
 */
public class HistoricalAdapter extends RecyclerView.Adapter<HistoricalAdapter.MyViewHolder> {
    /**
     * Receives row clicks; set only through setData.
     */
    public HealthHistoricalOptionListener mListener;
    /**
     * Backing list; its size is the item count and its order is the timeline order.
     */
    public List<HealthDiaryActivityDataEntity> tasks;

    @Override
    public HistoricalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_historical_activity, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final HistoricalAdapter.MyViewHolder holder, final int position) {
        // Index 0 is matched to the today label and index 1 to the yesterday label; the match is
        // on the formatted day-and-month text, compared case-insensitively.
        List<String> dates = DateUtils.getNowAndYesterday();
        if (DateUtils.getDayAndMonthName(tasks.get(position).getDate())
                .equalsIgnoreCase(DateUtils.getDayAndMonthName(dates.get(0)))) {
            holder.mTextViewDate.setText(R.string.today);
        } else if (DateUtils.getDayAndMonthName(tasks.get(position).getDate())
                .equalsIgnoreCase(DateUtils.getDayAndMonthName(dates.get(1)))) {
            holder.mTextViewDate.setText(R.string.yesterday);
        } else {
            // Any date that is neither today nor yesterday shows its formatted day-and-month text
            // as it is.
            holder.mTextViewDate.setText(
                    DateUtils.getDayAndMonthName(tasks.get(position).getDate()));
        }

        holder.mTextViewDescription.setText(tasks.get(position).getDescription());
        // The icon resource id is chosen from the activity type alone.
        holder.mImageActivity.setImageResource(Utils.getHistoryIcon(tasks.get(position).getTypeActivity()));
        // Both branches set visibility because holders are recycled, so a holder reused from the
        // last row would otherwise keep its bottom line hidden. With 3 tasks, row 0 hides only the
        // top line, row 2 hides only the bottom line, and row 1 shows both. A single task hides
        // both lines.
        if (position == tasks.size() - 1) {
            holder.mLineViewBottom.setVisibility(View.GONE);
        } else {
            holder.mLineViewBottom.setVisibility(View.VISIBLE);
        }
        if (position == 0) {
            holder.mLineView.setVisibility(View.GONE);
        } else {
            holder.mLineView.setVisibility(View.VISIBLE);
        }
        // The lambda keeps the position from bind time and reads the entity from tasks when the
        // click happens.
        holder.mRow.setOnClickListener(
                v -> mListener.onOptionHistoricalClicked(position, tasks.get(position)));
    }

    @Override
    public int getItemCount() {
        // Needs setData to have been called; a null tasks list fails here.
        return tasks.size();
    }

    /**
     * Sets data.
     *
     * @param tasks             the tasks
     * @param healthHistoricalOptionListener the health historical option listener
     */
    public void setData(List<HealthDiaryActivityDataEntity> tasks,
            HealthHistoricalOptionListener healthHistoricalOptionListener) {
        // Stores the list reference and the listener only; no refresh is triggered here.
        this.tasks = tasks;
        this.mListener = healthHistoricalOptionListener;
    }

    /**
     * The interface Health historical option listener.
     */
    public interface HealthHistoricalOptionListener {
        /**
         * On option historical clicked.
         * @param position           the position
         * @param activityDataEntity the activity data entity
         */
        void onOptionHistoricalClicked(int position, HealthDiaryActivityDataEntity activityDataEntity);
    }

    /**
     * The type My view holder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The M text view description.
         */
        public TextView mTextViewDescription;

        /**
         * The M text view date.
         */
        public TextView mTextViewDate;
        /**
         * M Image activity
         */
        public ImageView mImageActivity;
        /**
         * M Row
         */
        public ConstraintLayout mRow;
        /**
        * M first line
         */
        public View mLineView;
        /**
         * M second line
         */
        public View mLineViewBottom;

        /**
         * Instantiates a new My view holder.
         *
         * @param itemView the item view
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated-less public fields through the matching _ViewBinding class; a
            // missing view id throws while the row is being created.
            ButterKnife.bind(this, itemView);
        }
    }
}
