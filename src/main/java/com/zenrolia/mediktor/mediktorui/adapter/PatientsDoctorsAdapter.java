/*
 * Shows a list of extern user links in patients_doctors_item rows, one PatientsDoctorsViewHolder
 * per entry, with a divider between rows but none after the last. items starts as an empty list;
 * setItems replaces it and removeItems empties it in place. Neither method calls a notify method.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.ExternUserExternUserVL;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

public class PatientsDoctorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ExternUserExternUserVL items;

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public boolean partner;

    public PatientsDoctorsAdapter() {
        items = new ExternUserExternUserVL();
    }

    public void removeItems(){
        if (items != null)
            items.clear();
    }

    public void setItems(ExternUserExternUserVL list){

        items = list;
    }

    @Override
    public int getItemCount() {
        // A null list, possible after setItems(null), counts as empty.
        if(items == null)
            return 0;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.patients_doctors_item, parent, false);
        // The holder is built through getNewInstance with the View constructor signature given
        // explicitly and the inflated row as its one argument.
        return MediktorApp.getInstance().getNewInstance(PatientsDoctorsViewHolder.class,new Class[]{ View.class },new Object[]{v});
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof PatientsDoctorsViewHolder) {
            PatientsDoctorsViewHolder patientDoctorsViewHolders = (PatientsDoctorsViewHolder) holder;

            patientDoctorsViewHolders.setExternUser(items.get(position));

            // Hide divider in last position
            int lastPosition = items.size() - 1;

            if (position == lastPosition) {
                patientDoctorsViewHolders.divider.setVisibility(View.GONE);
            } else
                patientDoctorsViewHolders.divider.setVisibility(View.VISIBLE);
        }
    }
}
