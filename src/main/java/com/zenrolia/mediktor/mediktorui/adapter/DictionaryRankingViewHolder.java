/*
 * Holds the views of a plain ranking row (name, rank number, progress bar and divider), each found
 * once in the inflated layout. It matches the icon row holder without the image. The ranking
 * adapter writes the name, rank and progress into it for positions 1 to 4.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class DictionaryRankingViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView tvranking;
    public ProgressBar progressbar;
    public TextView tvname;
    public FrameLayout divider;

    public DictionaryRankingViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        tvname = (TextView)this.rootView.findViewById(R.id.tvNameDictionary);
        tvranking = (TextView)this.rootView.findViewById(R.id.tvRanking);
        progressbar = (ProgressBar)this.rootView.findViewById(R.id.progressBar1);
        this.divider = (FrameLayout)this.rootView.findViewById(R.id.divider);

    }
}
