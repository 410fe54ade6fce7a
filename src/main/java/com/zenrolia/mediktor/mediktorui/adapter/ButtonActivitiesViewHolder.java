/*
 * Holds the trailing button row of the activity list. Tapping its card asks SessionBO to sync the
 * older history list, and the holder takes no row data, so binding needs nothing from it.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.mediktorui.R;

public class ButtonActivitiesViewHolder extends RecyclerView.ViewHolder {

    public View rootView;

    public TextView tvname;
    public CardView btnCard;

    public ButtonActivitiesViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.tvname = rootView.findViewById(R.id.tvSinceEvaluations);
        this.btnCard = rootView.findViewById(R.id.btn_card);

        // The listener is attached once at construction, so every bind of a recycled holder reuses
        // it unchanged.
        this.btnCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickedViewHolder();
            }
        });

    }

    private void onClickedViewHolder() {
        MediktorCoreApp.getBO(SessionBO.class).doSyncOldHistoryList();
    }
}
