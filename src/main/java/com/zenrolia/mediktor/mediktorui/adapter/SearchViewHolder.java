/*
 * Holds the child views of one search result row, looked up once when the holder is created, so
 * adapters such as SearchFragmentListAdapter can set text, visibility and click listeners directly
 * on the public fields.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class SearchViewHolder extends RecyclerView.ViewHolder {

    public View rootView;

    public TextView tvStatement, tvWord;
    public ImageView ivCancel;
    public LinearLayout ly_search_item;
    public CheckBox iv_search_check;
    public FrameLayout search_divider;
    public RelativeLayout rl_search_item;


    /**
     * Each lookup is cast to a fixed widget type, so the inflated layout must use these ids with
     * these types or the constructor throws ClassCastException.
     */
    public SearchViewHolder(View itemView) {
        super(itemView);

        rootView = itemView;
        tvStatement = (TextView) rootView.findViewById(R.id.tv_search_statement);
        ivCancel = (ImageView) rootView.findViewById(R.id.iv_search_cancel);
        tvWord = (TextView) rootView.findViewById(R.id.tv_search_word);
        ly_search_item = (LinearLayout) rootView.findViewById(R.id.ly_search_item);
        iv_search_check = (CheckBox) rootView.findViewById(R.id.iv_search_check);
        search_divider = (FrameLayout) rootView.findViewById(R.id.search_divider);
        rl_search_item = (RelativeLayout) rootView.findViewById(R.id.rl_search_item);

    }
}
