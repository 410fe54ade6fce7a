/*
 * Lists strings in a RecyclerView, each shown in the tvSubHeader of a SubHeaderViewHolder inflated
 * from section_subheader_subheader_item. A null list counts as empty.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

import java.util.List;

public class SingleEnfermedadSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public List<String> items;

    public SingleEnfermedadSectionAdapter() {
        super();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder viewHolder = null;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_subheader_subheader_item, parent, false);
        viewHolder =  MediktorApp.getInstance().getNewInstance(SubHeaderViewHolder.class, new Object[]{itemView});
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubHeaderViewHolder) {
            ((SubHeaderViewHolder) holder).tvSubHeader.setText(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so onCreateViewHolder can ignore viewType and
        // always build a sub-header row.
        return TYPE_ITEM;
    }

    /**
     * Stores the list without notifying. The RecyclerView reads it on its next layout, or once the
     * caller notifies it.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

}
