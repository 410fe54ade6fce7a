/*
 * Holds a sub-header row, with its text and a separator view both looked up once at construction.
 * SpecialtyHomeItemAdapter skips binding for holders of this type.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class SubHeaderViewHolder extends RecyclerView.ViewHolder {

    /** the section's text */
    public TextView tvSubHeader;

    public View vSeparartor;

    /** rootview of the cell */
    public View rootView;

    public SubHeaderViewHolder(View rootView) {
        super(rootView);

        this.rootView = rootView;
        this.tvSubHeader = (TextView) this.rootView.findViewById(R.id.tvSubHeader);
        // Not cast, so only View methods such as setVisibility are available on it.
        this.vSeparartor = this.rootView.findViewById(R.id.vSeparartor);
    }

}
