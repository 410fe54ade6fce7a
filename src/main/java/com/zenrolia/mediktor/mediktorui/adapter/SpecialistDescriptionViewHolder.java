/*
 * Holds one row that shows a specialist description. It keeps the inflated root view and looks up
 * its tvDescription text view once, at construction, for SpecialistBasicDataAdapter to fill.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class SpecialistDescriptionViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView tvDescription;

    public SpecialistDescriptionViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;

        this.tvDescription = (TextView)rootView.findViewById(R.id.tvDescription);
    }
}
