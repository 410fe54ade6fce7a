/*
 * Feeds the main specialties list. Each row is a SpecialtyHomeViewHolder that fills itself from
 * the SpecialtyVO at its position through updateData. Items come in through setItems without a
 * notify, so the caller must refresh the RecyclerView.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

/** adapter for the general sections list */
public class SpecialtyHomeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public SpecialtyVL items;
    public Context context;

    public SpecialtyHomeItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // this view is a single cell of the list
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_specialty, parent, false);
        // The viewType is not consulted, so every row uses the same layout and holder class; the
        // context is passed on for image loading.
        return MediktorApp.getInstance().getNewInstance(SpecialtyHomeViewHolder.class, new Object[]{view, context});
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Returns early only for a SubHeaderViewHolder; any other holder is cast and bound.
        if (holder instanceof SubHeaderViewHolder) return;

        /** Set de Data to the view at the specified position */
        final SpecialtyHomeViewHolder internalHolder = (SpecialtyHomeViewHolder) holder;
        internalHolder.updateData(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 reports TYPE_HEADER and every later position reports TYPE_ITEM.
        if (position == 0) return TYPE_HEADER;
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows; removeItems clears the same list object that was passed to
        // setItems.
        return items == null ? 0 : items.size();
    }

    public void removeItems(){
        items.clear();
    }

    public void setItems(SpecialtyVL items){
        this.items = items;
    }
}
