/*
 * Holds the text and image views of the placeholder row that NotificationItemAdapter creates for
 * its empty view type, looking both up by id once at creation.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class NotificationEmptyViewHolder extends RecyclerView.ViewHolder{

    public View rootView;
    public TextView tvNotificationEmpty;
    public ImageView ivNotificationEmpty;

    public NotificationEmptyViewHolder(View itemView) {
        super(itemView);

        rootView = itemView;
        tvNotificationEmpty = (TextView) rootView.findViewById(R.id.tvNotificationEmpty);
        ivNotificationEmpty = (ImageView) rootView.findViewById(R.id.ivNotificationEmpty);
    }
}
