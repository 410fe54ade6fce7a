/*
 * Shows a list of activity types plus one extra trailing "all" entry as filters, and colors the
 * selected one green. setList must be called before the RecyclerView binds, because getItemCount
 * and onBindViewHolder read filters and listener without null checks. Each tap sends the chosen
 * entity to the listener, or null for the "all" entry. The adapter does not change typeSelected or
 * refresh itself after a tap, so the caller decides what to redraw.
 */
package com.quasatix.dkv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasatix.dkv.R;
import com.quasatix.dkv.entity.HealthDiaryTypeActivityDataEntity;

import java.util.List;

/**
 * Adapter for the activity type filter. The last item selects all types.
 */

public class ActivityFilterAdapter extends RecyclerView.Adapter<ActivityFilterAdapter.FilterViewHolder> {

    public List<HealthDiaryTypeActivityDataEntity> filters;
    public OnClickItemFilterListener listener;
    /**
     * Id of the selected activity type; null means no specific type is chosen, which colors the
     * "all" entry green instead.
     */
    public Integer typeSelected;

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_activity_item, viewGroup, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        Context context = holder.item.getContext();
        // Position filters.size() is the extra row past the end of the list; with three filters,
        // positions 0 to 2 show types and position 3 shows "all".
        if (position == filters.size()) {
            holder.tvName.setText(holder.tvName.getContext().getString(R.string.all));
            holder.item.setOnClickListener(view -> listener.onClickItem(null));

            // The "all" row is green only while no type is selected.
            if (typeSelected != null) {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.color_medium_grey));
            }else{
                holder.tvName.setTextColor(context.getResources().getColor(R.color.primaryGreen));
            }
        }else {
            HealthDiaryTypeActivityDataEntity activity = filters.get(position);
            holder.tvName.setText(activity.getName());
            holder.item.setOnClickListener(view -> listener.onClickItem(activity));
            // Both branches set a color so that a recycled holder never keeps the highlight of the
            // row it showed before.
            if (typeSelected != null && typeSelected == activity.getId()){
                holder.tvName.setTextColor(context.getResources().getColor(R.color.primaryGreen));
            } else {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.color_medium_grey));
            }
        }

    }

    @Override
    public int getItemCount() {
        // One more than the list size for the trailing "all" row, so an empty list still shows
        // that single row.
        return filters.size() + 1;
    }

    /**
     * Only stores the values; no notify call is made here.
     */
    public void setList(List<HealthDiaryTypeActivityDataEntity> filters, Integer typeSelected, OnClickItemFilterListener listener) {
        this.filters = filters;
        this.listener = listener;
        this.typeSelected = typeSelected;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public View item;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            item = itemView.findViewById(R.id.item);
        }

    }

    public interface OnClickItemFilterListener {
        void onClickItem(HealthDiaryTypeActivityDataEntity activity);
    }

}
