/*
 * Feeds a RecyclerView with profiles from an ExternUserVL, binding each position to a
 * ProfilesItemViewHolder that inflates the profiles_item layout. Every position reports one view
 * type and hides its divider only on the last row. setItems replaces the list reference and
 * removeItems clears it in place. Neither calls a notify method, so the screen changes only after
 * the caller notifies the adapter.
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

public class ProfilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public boolean partner;

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public ExternUserVL items = new ExternUserVL();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.profiles_item, parent, false);
        // The holder is built through the app instance with a single View argument, so the holder
        // class it yields needs a constructor that takes a View.
        return MediktorApp.getInstance().getNewInstance(ProfilesItemViewHolder.class, new Class[]{View.class}, new Object[]{view});
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof ProfilesItemViewHolder) {
            ProfilesItemViewHolder vh = (ProfilesItemViewHolder) viewHolder;
            vh.setExternUser(items.get(position));

            // With 3 items, position 2 hides the divider while positions 0 and 1 show it; both
            // branches set visibility because recycled rows keep the last value.
            int lastpos = items.size()-1;
            if(position == lastpos) {
                vh.divider.setVisibility(View.GONE);
            } else {
                vh.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public  void setItems(ExternUserVL papItems) {
        // Keeps the caller's list itself, so a later removeItems also empties that list.
        this.items = papItems;
    }

    /*
 * VI: Esta función elimina todos los items
 * EN: This function remove all items
 */
    public void removeItems() {
        this.items.clear();
    }


    @Override
    public int getItemCount() {
        // A null list, for example after setItems(null), gives 0 rows.
        if(this.items == null) {
            return 0;
        } else {
            return this.items.size();
        }
    }
}
