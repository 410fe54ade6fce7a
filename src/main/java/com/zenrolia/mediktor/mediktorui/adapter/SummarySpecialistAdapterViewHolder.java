/*
 * Hosts a nested vertical list of specialist rows for one session summary. Unlike the other
 * summary holders, its constructor takes a Context and forwards it to MediktorApp.getNewInstance
 * when creating the SessionSummarySpecialistAdapter. setAdapter stores the session, and
 * refreshData hands it to the adapter and redraws the list.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

public class SummarySpecialistAdapterViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public RecyclerView rvSummaryList;

    public SessionVO item;

    public SessionSummarySpecialistAdapter adapter;

    public SummarySpecialistAdapterViewHolder(View itemView, Context context) {
        super(itemView);
        rootView = itemView;

        rvSummaryList = rootView.findViewById(R.id.rvGenericRecyclerView);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(MediktorApp.getInstance().getAppContext());
        ((LinearLayoutManager) mLayoutManager).setAutoMeasureEnabled(true);
        rvSummaryList.setLayoutManager(mLayoutManager);

        adapter = MediktorApp.getInstance().getNewInstance(SessionSummarySpecialistAdapter.class,context);
        rvSummaryList.setAdapter(adapter);

    }

    public void setAdapter(SessionVO item){
        this.item = item;
        refreshData();
    }

    /**
     * Gives the adapter the stored session and rebinds all rows; item must have been set through
     * setAdapter beforehand.
     */
    public void refreshData(){
        adapter.setCurrentSession(item);
        adapter.notifyDataSetChanged();
    }
}
