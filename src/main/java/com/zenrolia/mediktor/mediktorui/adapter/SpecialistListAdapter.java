/*
 * Lists specialists from an ExternUserVL in a RecyclerView without any header rows. It shows one
 * row per loaded specialist, or a single empty-state row when a loaded page is empty, and it
 * reuses SpecialistItemAdapterViewHolder for the rows. It keeps the same paging fields and
 * setItems/addItems logic as SpecialistItemAdapter. Its getNextPage sends no request, so rows
 * change only when setItems or addItems is called.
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
import com.zenrolia.mediktor.mediktorui.generic.GenericRecyclerItemAdapter;

import java.util.List;

public class SpecialistListAdapter extends GenericRecyclerItemAdapter<RecyclerView.ViewHolder> {
    public static final int TYPE_SPECIALIST = 0;
    public static final int TYPE_SPECIALIST_EMPTY = 2;
    public static final int TYPE_HEADER = 4;
    public static final int TYPE_HEADER_SEP = 5;


    public ExternUserVL items;

    public String sectionDescription = "";
    public ExternUserVL lastAddedItems;
    public ExternUserVL lastRequest;

    public List<String> specialtiesFilter;
    public List<String> productsFilter;
    public List<String> obligatoryCategoriesFilter;
    public List<String> searchFilter;

    public Context context;


    public SpecialistListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list, resets the pending request and always re-enables paging.
     */
    public void setItems(ExternUserVL newItems) {
        this.items = newItems;
        this.lastAddedItems = newItems;
        lastRequest = null;
        finishedLoadingNextPage();
        setAllowMorePages(true);
    }

    /**
     * Appends a page and allows more only when the page came back full; for example, 5 rows for a
     * count of 5 allows another page, while 4 rows do not.
     */
    public void addItems(ExternUserVL newItems) {
        if (items == null) {
            items = new ExternUserVL();
        }
        lastAddedItems = newItems;
        items.addAll(newItems);
        lastRequest = null;
        finishedLoadingNextPage();
        setAllowMorePages(newItems.size() >= newItems.getCount());
    }

    /**
     * Once items is set, the superclass count is replaced rather than added to: 3 items give 3 and
     * an empty list gives 1. Only while items is null does the superclass count apply.
     */
    @Override
    public int getItemCount() {
        int result = super.getItemCount();
        if (items != null) {
            if (items.size() == 0) {
                result = 1;
            } else {
                result = items.size();
            }
        }
        return result;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list makes every position the empty-state row; otherwise specialist rows are
        // returned, with a fallback to the superclass type.
        if (items != null) {
            if (items.size() == 0) {
                return TYPE_SPECIALIST_EMPTY;
            } else {
                if (position - 2 < items.size()) return TYPE_SPECIALIST;
            }
        }

        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The empty-state text comes from a string resource here, whereas SpecialistItemAdapter
        // uses Utils.getText.
        if (holder instanceof WhatIsTheMatterViewHolder) {
            ((WhatIsTheMatterViewHolder) holder).setItem(R.string.doctors_not_found, R.drawable.error_doct);
        } else if (holder instanceof SpecialistItemAdapterViewHolder) {
            ((SpecialistItemAdapterViewHolder) holder).setItem(items.get(position));
        }
    }

    /**
     * Only specialist and empty-state rows are built here; every other view type goes to the
     * superclass.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_SPECIALIST) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.specialist_list_item, parent, false);
            holder = MediktorApp.getInstance().getNewInstance(SpecialistItemAdapterViewHolder.class, v, context);
        } else if (viewType == TYPE_SPECIALIST_EMPTY) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_empty, parent, false);
            holder = MediktorApp.getInstance().getNewInstance(WhatIsTheMatterViewHolder.class, v);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }


    /**
     * Sends no request, so further pages have to be delivered from outside through addItems.
     */
    @Override
    public void getNextPage() {
    }


    public ExternUserVL getItems() {
        return this.items;
    }


    /**
     * The description must be non-null, since toString is called on it.
     */
    public void setDescription(CharSequence description) {
        this.sectionDescription = description.toString();
    }


    public void hideButtonMenu() {
    }


    /**
     * @return the specialtiesFilter
     */
    public List<String> getSpecialtiesFilter() {
        return specialtiesFilter;
    }


    /**
     * @param specialtiesFilter the specialtiesFilter to set
     */
    public void setSpecialtiesFilter(List<String> specialtiesFilter) {
        this.specialtiesFilter = specialtiesFilter;
    }


    /**
     * @return the productsFilter
     */
    public List<String> getProductsFilter() {
        return productsFilter;
    }


    /**
     * @param productsFilter the productsFilter to set
     */
    public void setProductsFilter(List<String> productsFilter) {
        this.productsFilter = productsFilter;
    }


    /**
     * @return the obligatoryCategoriesFilter
     */
    public List<String> getObligatoryCategoriesFilter() {
        return obligatoryCategoriesFilter;
    }


    /**
     * @param obligatoryCategoriesFilter the obligatoryCategoriesFilter to set
     */
    public void setObligatoryCategoriesFilter(
            List<String> obligatoryCategoriesFilter) {
        this.obligatoryCategoriesFilter = obligatoryCategoriesFilter;
    }

    /**
     * @return the searchFilter
     */
    public List<String> getSearchFilter() {
        return searchFilter;
    }


    /**
     * @param searchFilter the searchFilter to set
     */
    public void setSearchFilter(List<String> searchFilter) {
        this.searchFilter = searchFilter;
    }

}
