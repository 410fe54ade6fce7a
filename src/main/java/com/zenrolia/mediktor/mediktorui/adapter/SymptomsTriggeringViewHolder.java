/*
 * Holds the views of one triggering-symptom row: the name label, the probability progress bar and
 * a divider. Each is looked up once in the constructor so that binding can reuse them.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class SymptomsTriggeringViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public FrameLayout divider;
    public TextView tvname;
    public ProgressBar progressBar;


    public SymptomsTriggeringViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;

        tvname = rootView.findViewById(R.id.tvName);
        progressBar = rootView.findViewById(R.id.progressBar1);
        divider = rootView.findViewById(R.id.divider);
    }
}
