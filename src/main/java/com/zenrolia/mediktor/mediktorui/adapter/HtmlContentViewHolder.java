/*
 * Holds a row's root view and its HTML-capable tvSubHeader text view, looked up once when the
 * holder is created so binding code can set HTML content directly.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class HtmlContentViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public HtmlTextView tvSubHeader;

    public HtmlContentViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        tvSubHeader = (HtmlTextView) rootView.findViewById(R.id.tvSubHeader);

    }
}
