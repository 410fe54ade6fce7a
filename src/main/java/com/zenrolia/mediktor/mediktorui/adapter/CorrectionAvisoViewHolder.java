/*
 * Holds the root view and the tvCorrected label of one row for whichever adapter binds it; the
 * holder sets no text itself.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class CorrectionAvisoViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView tvCorrected;

    public CorrectionAvisoViewHolder(View v) {
        super(v);

        rootView = v;
        tvCorrected = (TextView) rootView.findViewById(R.id.tvCorrected);
    }
}
