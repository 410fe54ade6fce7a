/*
 * Holds the header label of an evaluations list, found once by id in the inflated layout so
 * binding can set its text directly.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class EvaluationsHeaderViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView tvname;

    public EvaluationsHeaderViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        tvname = (TextView)this.rootView.findViewById(R.id.tvSinceEvaluations);
    }
}
