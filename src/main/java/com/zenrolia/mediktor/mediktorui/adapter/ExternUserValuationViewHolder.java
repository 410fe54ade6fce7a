/*
 * Holds the views of one valuation row: source, description, date and rating bar. Each is looked
 * up once in the constructor so that binding code can set them directly.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class ExternUserValuationViewHolder extends RecyclerView.ViewHolder {
    
    public View rootView;
    public TextView tvSource;
    public TextView tvDescription;
    public TextView tvDate;
    public RatingBar rvValuation;


    public ExternUserValuationViewHolder(View v) {
        super(v);
        // Keeps the row's root view so that callers can reach it, for example to attach listeners.
        rootView = v;
        tvSource = (TextView) rootView.findViewById(R.id.tvSource);
        tvDescription = (TextView) rootView.findViewById(R.id.tvDescription);
        tvDate = (TextView) rootView.findViewById(R.id.tvDate);
        rvValuation = (RatingBar) rootView.findViewById(R.id.rvValuation);
    }
}
