/*
 * Lists the specialists of one section as a flat RecyclerView. SpecialistsFullAdapter creates one
 * of these per section row, passes in the ExternUserVL through setItems and calls
 * notifyDataSetChanged. Each row is bound by handing the element at its position to
 * SpecialistItemAdapterViewHolder.setItem.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

public class SpecialistsSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;

    /**
     * Starts as an empty list so the count is zero before setItems; setting null also yields zero
     * rows.
     */
    public ExternUserVL items = new ExternUserVL();
    public Context context;

    public SpecialistsSummaryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // Gets a generic View for the type View
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.specialist_list_item, parent, false);
        // Unlike the section holder, this holder also receives the adapter's context as a second
        // constructor argument.
        return MediktorApp.getInstance().getNewInstance(SpecialistItemAdapterViewHolder.class, new Object[]{view, context});


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof SpecialistItemAdapterViewHolder) {
            SpecialistItemAdapterViewHolder temp = (SpecialistItemAdapterViewHolder) holder;
            temp.setItem(items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Clears the list object in place, which is the same instance the caller passed to setItems.
     */
    public void removeItems(){
        items.clear();
    }

    public void setItems(ExternUserVL items){
        this.items = items;
    }
}
