/*
 * Holds the text and image of an empty-list row. The setItem overloads fill both in one call,
 * either from a string or from resource ids. The setters swap the cached views that setItem writes
 * to.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class WhatIsTheMatterViewHolder extends RecyclerView.ViewHolder {
    public TextView text1;
    public ImageView image1;

    public WhatIsTheMatterViewHolder(View view) {
        super(view);

        text1 = (TextView) view.findViewById(R.id.tvEmptyList);
        image1 = (ImageView) view.findViewById(R.id.ivEmpty);

    }

    public ImageView getImage1() {
        return image1;
    }

    public TextView getText1() {
        return text1;
    }

    public void setImage1(ImageView image1) {
        this.image1 = image1;
    }


    /**
     * resourceId must be a drawable resource, because it is passed straight to setImageResource.
     */
    public void setItem(String str, int resourceId) {
        text1.setText(str);
        image1.setImageResource(resourceId);
    }

    /**
     * The first id is read as a string resource and the second as a drawable resource; swapping
     * them would load the wrong resource types.
     */
    public void setItem(int resourceId1, int resourceId2) {
        text1.setText(resourceId1);
        image1.setImageResource(resourceId2);
    }

    public void setText1(TextView text1) {
        this.text1 = text1;
    }

}
