/*
 * Holds a row's root view and its tvSubHeader text view, found once at creation so binding only
 * has to set the text.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class ListInfoViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView tvSubHeader;

    public ListInfoViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        tvSubHeader = (TextView) rootView.findViewById(R.id.tvSubHeader);
    }
}
