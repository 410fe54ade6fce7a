/*
 * Holds the views of one conclusion summary row. Each view is looked up once by id from the
 * inflated row, so every bind can set text, progress and divider visibility without repeating the
 * findViewById calls.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class SessionSummaryPrediagV2ViewHolder extends RecyclerView.ViewHolder {
    public TextView tvname, tvSpecs;
    public ProgressBar progressBar;
    public View rootView;
    public FrameLayout divider;

    public SessionSummaryPrediagV2ViewHolder(View v) {
        super(v);


        rootView = v;
        tvname = (TextView) rootView.findViewById(R.id.tvName);
        tvSpecs = (TextView) rootView.findViewById(R.id.tvSpecs);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);
        divider = (FrameLayout) rootView.findViewById(R.id.divider);
    }
}
