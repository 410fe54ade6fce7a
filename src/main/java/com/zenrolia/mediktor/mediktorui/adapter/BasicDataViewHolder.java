/*
 * Holds one inflated list row together with its left and right text views, looked up once in the
 * constructor so binding code can set both labels directly.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class BasicDataViewHolder extends RecyclerView.ViewHolder {

    public View             rootView;
    public TextView         tvLeftText;
    public TextView         tvRightText;

    /**
     * The row layout must contain tvLeftText and tvRightText; otherwise these fields are null.
     */
    public BasicDataViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.tvLeftText = (TextView) rootView.findViewById(R.id.tvLeftText);
        this.tvRightText = (TextView) rootView.findViewById(R.id.tvRightText);
    }

}
