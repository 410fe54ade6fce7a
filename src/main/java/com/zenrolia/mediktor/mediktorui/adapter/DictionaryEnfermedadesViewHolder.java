/*
 * Holds the views of a dictionary row, looked up once from the inflated layout so that binding
 * does not search the view tree again.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class DictionaryEnfermedadesViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public FrameLayout divider;
    public TextView tvname;

    public DictionaryEnfermedadesViewHolder(View itemView) {
        super(itemView);
        // rootView is the whole row, and adapters use it as the click target.
        this.rootView = itemView;
        tvname = (TextView)this.rootView.findViewById(R.id.tvNameDictionary);
        this.divider = (FrameLayout)this.rootView.findViewById(R.id.divider);

    }
}
