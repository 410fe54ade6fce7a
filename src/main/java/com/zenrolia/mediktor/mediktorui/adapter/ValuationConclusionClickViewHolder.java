/*
 * Caches the views of one valuation_conclusion_item_click row. Each view is looked up by id once,
 * when the holder is built. ValuationConclusionAdapter then sets text, visibility and click
 * listeners through these public fields on every bind without repeating the lookups.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class ValuationConclusionClickViewHolder extends RecyclerView.ViewHolder {

    public TextView tvconclusion;
    public TextView tvspecialty;
    public RelativeLayout rvConclusion;
    public ImageView infoBtn;
    public CardView btnValidate;
    public TextView tvBtnValidate;
    public ImageView btnContinuar;
    public TextView validarEnf;

    public View rootView;

    /**
     * The adapter creates this holder with the inflated view as its only argument, so this
     * single-View constructor must stay.
     */
    public ValuationConclusionClickViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        tvconclusion = (TextView) rootView.findViewById(R.id.tv_conclusion);
        tvspecialty = (TextView) rootView.findViewById(R.id.tv_specialty);
        rvConclusion = (RelativeLayout) rootView.findViewById(R.id.rv_conclusion);
        infoBtn = (ImageView) rootView.findViewById(R.id.info_btn);
        btnValidate = (CardView) rootView.findViewById(R.id.btn_validate);
        // This label sits inside the btnValidate card; the adapter fills it with a localized text
        // on each bind.
        tvBtnValidate = (TextView) rootView.findViewById(R.id.tvValidarTest);
        btnContinuar = (ImageView) rootView.findViewById(R.id.imageConfirmar);

    }
}
