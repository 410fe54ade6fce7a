/*
 * Hosts a nested vertical list of recommendation rows for one session summary. The constructor
 * wires a LinearLayoutManager and a SessionSummaryRecommendationAdapter obtained through
 * MediktorApp. setAdapter then stores the session, and refreshData passes it to that adapter and
 * redraws all rows.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

public class SummaryRecommendationAdapterViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public RecyclerView rvSummaryList;

    public SessionVO item;

    public SessionSummaryRecommendationAdapter adapter;

    public SummaryRecommendationAdapterViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;

        rvSummaryList = rootView.findViewById(R.id.rvGenericRecyclerView);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(MediktorApp.getInstance().getAppContext());
        ((LinearLayoutManager) mLayoutManager).setAutoMeasureEnabled(true);
        rvSummaryList.setLayoutManager(mLayoutManager);

        adapter = MediktorApp.getInstance().getNewInstance(SessionSummaryRecommendationAdapter.class);
        rvSummaryList.setAdapter(adapter);

    }

    public void setAdapter(SessionVO item){
        this.item = item;
        refreshData();
    }

    /**
     * Pushes the stored session into the adapter and then rebinds every row, so setAdapter must
     * have supplied item first.
     */
    public void refreshData(){
        adapter.setCurrentSession(item);
        adapter.notifyDataSetChanged();
    }
}
