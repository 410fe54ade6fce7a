/*
 * Holds the single name label of a dictionary section header; dictionary adapters bind header rows
 * by setting that label's text.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class DictionaryHeaderViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView tvname;

    public DictionaryHeaderViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        tvname = (TextView)this.rootView.findViewById(R.id.tvNameDictionary);
    }
}
