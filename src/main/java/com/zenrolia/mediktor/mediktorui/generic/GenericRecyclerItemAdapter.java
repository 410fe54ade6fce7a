/*
 * Base RecyclerView adapter that adds a load-more row and requests the next page when that row is
 * bound. Subclasses add their data rows to getItemCount and build their own holders. nextPageAsked
 * allows only one page request at a time until finishedLoadingNextPage or setAllowMorePages clears
 * it.
 */
package com.zenrolia.mediktor.mediktorui.generic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.LoadMoreViewHolder;

public abstract class GenericRecyclerItemAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int TYPE_LOAD_ITEM = 99;
    public boolean allowMorePages = true;
    public volatile boolean nextPageAsked = false;

    public void setAllowMorePages(boolean allow) {
        if (allow != allowMorePages) {
            allowMorePages = allow;
        }
        // Cleared even when the flag is unchanged, so calling this after a page arrives allows
        // loading again.
        nextPageAsked = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts only the load-more row; a subclass adds its own rows, so 10 items plus this row
        // gives 11.
        return allowMorePages ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the overridden count, so with 11 rows position 10 is the load-more row and every
        // other position gets -1.
        int lastPos = getItemCount() - 1;
        if (allowMorePages && position == lastPos) return TYPE_LOAD_ITEM;
        return -1;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_ITEM) {
            return getLoadMoreViewHolder(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        if (holder instanceof LoadMoreViewHolder) {
            // Load Next Page
            if (nextPageAsked) return;
            nextPageAsked = true;
            getNextPage();
        }
    }

    public void finishedLoadingNextPage() {
        nextPageAsked = false;
    }

    public void getNextPage() {
        // Override to load the next page
    }

    public VH getLoadMoreViewHolder(final ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_loadmore, parent, false);
        return (VH) MediktorApp.getInstance().getNewInstance(LoadMoreViewHolder.class, itemView);
    }
}
