/*
 * Holds a row's image view and the frame layout behind it, looking both up by id once at creation
 * so binding code can set the image and the background directly.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class ImagesViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public ImageView imageView;
    public FrameLayout ivImageBackground;

    public ImagesViewHolder(View itemView) {
        super(itemView);

        rootView = itemView;
        imageView = (ImageView)rootView.findViewById(R.id.ivImageContainer);
        ivImageBackground = (FrameLayout)rootView.findViewById(R.id.ivImageBackground);
    }

}
