/*
 * Shows one row per specialty section, each with its own nested list of specialists. The caller
 * fills a map from specialty key to that section's ExternUserVL through setItems. The row count
 * follows the map size, and a row's key comes from the map's iteration order. The row's title is
 * looked up through SpecialtyBO, and onBindViewHolder hands the section's users to a fresh
 * SpecialistsSummaryAdapter inside the row's inner RecyclerView.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SpecialtyBO;
import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** adapter for the complete specialists list */
public class SpecialistsFullAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;

    /**
     * Held by reference: setItems swaps in the caller's map, and removeItems clears whatever map
     * is current, including one the caller still holds. Neither method calls notifyDataSetChanged,
     * so the caller must do that.
     */
    public Map<String, ExternUserVL> items = new HashMap<>();
    public Context context;

    public SpecialistsFullAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // this view is a single cell of the list
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.specialist_full_section_item, parent, false);
        // The viewType is ignored; every row gets the section layout, and the holder is built by
        // the app's getNewInstance with the inflated view as its only argument.
        return MediktorApp.getInstance().getNewInstance(SpecialtySpecialistsExternUserListViewHolder.class, new Object[]{view});
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        /** Set de Data to the view at the specified position */
        if(holder instanceof SpecialtySpecialistsExternUserListViewHolder){

            SpecialtySpecialistsExternUserListViewHolder internalHolder =(SpecialtySpecialistsExternUserListViewHolder)holder;
            internalHolder.tvSpecialtyTitle.setText(getSectionName(getKey(position)));
            // A new layout manager and inner adapter are built on every bind, so a recycled row
            // never keeps the previous section's users.
            internalHolder.rvSpecialtyList.setLayoutManager(new LinearLayoutManager(MediktorApp.getInstance().getCurrentActivity()));
            SpecialistsSummaryAdapter specialistsSummaryAdapter = MediktorApp.getInstance().getNewInstance(SpecialistsSummaryAdapter.class, new Object[]{context});
            internalHolder.rvSpecialtyList.setAdapter(specialistsSummaryAdapter);
            // getKey runs again here and rebuilds the key list; both calls give the same key as
            // long as the map is not changed between them.
            specialistsSummaryAdapter.setItems(getExternUsersFromKey(getKey(position)));
            specialistsSummaryAdapter.notifyDataSetChanged();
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
     * Copies the key set into a list and indexes it, so positions follow HashMap iteration order,
     * not insertion order. With keys "A" and "B", position 1 is whichever key the map iterates
     * second.
     */
    public String getKey(int position){
        List<String> keys = new ArrayList<>(items.keySet());
        return keys.get(position);
    }

    public ExternUserVL getExternUsersFromKey(String key){
        return items.get(key);
    }

    public String getSectionName(String key){
        // The row's key is passed to getSpecialty on the full specialty list, so the map keys must
        // be keys that list can resolve.
        return MediktorCoreApp.getBO(SpecialtyBO.class).getAllSpecialtys().getSpecialty(key).getName();
    }

    public void removeItems(){
        items.clear();
    }

    public void setItems(Map<String, ExternUserVL> items){
        this.items = items;
    }

}
