/*
 * Holds a footer row whose only bound view is the tvSubFooter text.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class SubFooterViewHolder extends RecyclerView.ViewHolder {
    public TextView tvSubFooter;
    public View rootView;

    public SubFooterViewHolder(View rootView) {
        super(rootView);

        this.rootView = rootView;
        // Looked up once here, so binding code can set the text without searching the layout
        // again.
        this.tvSubFooter = (TextView) this.rootView.findViewById(R.id.tvSubFooter);
    }
}
