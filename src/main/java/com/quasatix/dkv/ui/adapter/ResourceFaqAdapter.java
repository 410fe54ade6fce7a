/*
 * Feeds a RecyclerView with one row per FAQ resource, plus a trailing row that stands for any
 * other resource, and reports taps through a callback. Each row shows the resource name, or a
 * fixed label for the trailing row. Tapping a row hands the listener given at construction the
 * resource id, or -1 for the trailing row.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.FaqResponse;

import java.util.List;

public class ResourceFaqAdapter extends RecyclerView.Adapter<ResourceFaqAdapter.ResourceFaqViewHolder> {

    public List<FaqResponse.FaqResource> resources;
    public OnClickItemResource listener;

    public ResourceFaqAdapter(List<FaqResponse.FaqResource> resources,
                              OnClickItemResource listener) {
        this.resources = resources;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the "other resource" entry
        return resources.size() + 1;
    }

    @Override
    public void onBindViewHolder(final ResourceFaqViewHolder holder,
                                 int position) {
        // The extra row sits at the index equal to the list size. For example, with 3 resources,
        // positions 0 to 2 are resources and position 3 is the fixed label.
        if (position == resources.size()) {
            holder.name.setText(holder.item.getContext().getString(
                    R.string.label_other_resource_faq));
            // -1 is the id reported for the trailing row in place of a real resource id.
            holder.item.setOnClickListener(view -> {
                listener.onClickItem(-1);
            });
        } else {
            holder.name.setText(resources.get(position).getName());
            holder.item.setOnClickListener(view -> {
                // The lambda captures the bound position and reads the list only when tapped, so
                // the list must still hold that index when the row is clicked.
                listener.onClickItem(resources.get(position).getId());
            });
        }
    }

    @Override
    public ResourceFaqViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.category_faq_item, parent, false);
        return new ResourceFaqViewHolder(view);
    }

    public class ResourceFaqViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public View item;

        public ResourceFaqViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            item = itemView.findViewById(R.id.item);
        }
    }

    /**
     * Receives the tapped resource id, or -1 for the trailing "other resource" row.
     */
    public interface OnClickItemResource {
        void onClickItem(Integer id);
    }
}
