/*
 * Holds the views of an icon ranking row: name, rank number, progress bar, image and divider, each
 * found once in the inflated layout. The ranking adapter fills the name, rank and progress, and
 * leaves the image and divider as inflated.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class DictionaryRankingIconViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView tvranking;
    public ProgressBar progressbar;
    public TextView tvname;
    public ImageView ivimage;
    public FrameLayout divider;

    public DictionaryRankingIconViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        tvname = (TextView)this.rootView.findViewById(R.id.tvNameDictionary);
        tvranking = (TextView)this.rootView.findViewById(R.id.tvRanking);
        progressbar = (ProgressBar)this.rootView.findViewById(R.id.progressBar1);
        ivimage = (ImageView)this.rootView.findViewById(R.id.ivDictionaryItemImage);
        this.divider = (FrameLayout)this.rootView.findViewById(R.id.divider);

    }
}
