/*
 * Holds one section row of SpecialistsFullAdapter: its title text and a nested RecyclerView. On
 * each bind, the adapter gives that RecyclerView a new layout manager and a new
 * SpecialistsSummaryAdapter.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class SpecialtySpecialistsExternUserListViewHolder extends RecyclerView.ViewHolder {

    public View rootView;

    public RecyclerView rvSpecialtyList;

    public TextView tvSpecialtyTitle;

    public SpecialtySpecialistsExternUserListViewHolder(View rootView) {
        super(rootView);

        this.rootView = rootView;
        this.rvSpecialtyList = (RecyclerView) this.rootView.findViewById(R.id.specialty_list);
        this.tvSpecialtyTitle = (TextView) this.rootView.findViewById(R.id.specialty_title);
    }
}
