/*
 * Caches the views of one prominent-answer row. The answer icon is the ImageView found under the
 * progressBar1 id in that row's layout, and the adapter sets its image resource on every bind.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class SessionSummaryProminentViewHolder extends RecyclerView.ViewHolder {
    public TextView tvname;
    public ImageView check;
    public View rootView;
    public FrameLayout divider;

    public SessionSummaryProminentViewHolder(View v) {
        super(v);

        rootView = v;
        tvname = (TextView) rootView.findViewById(R.id.tvName);
        check = (ImageView) rootView.findViewById(R.id.progressBar1);
        divider = (FrameLayout) rootView.findViewById(R.id.divider);
    }
}
