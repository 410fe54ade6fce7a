/*
 * Caches the views of one autocomplete row, looking each one up once by id so that an adapter can
 * bind the row without repeated searches. Besides the suggested word, it holds a cancel label, an
 * item divider, a title divider, the row container and an icon, which binding code can show or
 * hide per row.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class TextAutoCompleteViewHolder extends RecyclerView.ViewHolder {

    public View rootView;

    public TextView tvACword;
    public TextView tv_auto_complete_cancel;
    public FrameLayout fl_auto_complete_divider;
    public FrameLayout fl_auto_complete_title_divider;
    public RelativeLayout rl_auto_complete_item;
    public ImageView iv_arrow;

    public TextAutoCompleteViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;

        tvACword = rootView.findViewById(R.id.tv_auto_complete_word);
        tv_auto_complete_cancel = rootView.findViewById(R.id.tv_auto_complete_cancel);
        fl_auto_complete_divider = rootView.findViewById(R.id.fl_auto_complete_divider);
        fl_auto_complete_title_divider = rootView.findViewById(R.id.fl_auto_complete_title_divider);
        rl_auto_complete_item = rootView.findViewById(R.id.rl_auto_complete_item);
        // The field named iv_arrow is bound to the view with id iv_add_icon.
        iv_arrow = rootView.findViewById(R.id.iv_add_icon);

    }
}
