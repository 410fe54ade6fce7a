/*
 * Holds the views of one row: the tvToCorrect and tvCorrected labels, the arrow and cancel images,
 * and a divider frame. The constructor only looks them up once. All text, images, visibility and
 * click handling are left to whichever adapter binds the row.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class CorrectionViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView tvToCorrect;
    public TextView tvCorrected;

    public ImageView ivArrow;
    public ImageView ivCancel;

    public FrameLayout divider;

    public CorrectionViewHolder(View v) {
        super(v);

        rootView = v;
        tvToCorrect  = (TextView) rootView.findViewById(R.id.tvToCorrect);
        tvCorrected  = (TextView) rootView.findViewById(R.id.tvCorrected);

        ivArrow  = (ImageView) rootView.findViewById(R.id.ivArrow);
        ivCancel  = (ImageView) rootView.findViewById(R.id.ivCancel);

        divider  = (FrameLayout) rootView.findViewById(R.id.divider);
    }
}
