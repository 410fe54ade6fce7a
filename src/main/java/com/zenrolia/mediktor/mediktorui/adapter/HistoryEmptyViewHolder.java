/*
 * Holds the views of the empty-history row: the root view plus the message text and image, both
 * looked up once in the constructor, so HistoryItemAdapter can set the text when binding.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class HistoryEmptyViewHolder extends RecyclerView.ViewHolder {

    public TextView tvHistoryEmpty;
    public ImageView ivHistoryEmpty;
    public View rootView;

    public HistoryEmptyViewHolder(View view) {

        super(view);
        this.rootView = view;

        tvHistoryEmpty = (TextView) view.findViewById(R.id.tvHistoryEmpty);
        ivHistoryEmpty = (ImageView) view.findViewById(R.id.ivHisptoryEmpty);
    }
}
