package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

/** The actual viewholders for each sections of the first list */
public class SpecialtiesViewHolder extends RecyclerView.ViewHolder {

    /** icon for the section */
    public ImageView ivimage;

    /** arrow to the section */
    public ImageView arrow;

    /** text name */
    public TextView tvname;

    /** rootview */
    public View rootView;

    /** the custom separator */
    public FrameLayout divider;

    /**
     * Views are looked up once here rather than on every bind. An id missing from the inflated
     * layout leaves its field null.
     */
    public SpecialtiesViewHolder(View rootView) {
        super(rootView);

        this.rootView = rootView;
        this.tvname = (TextView) this.rootView.findViewById(R.id.tvNameDictionary);
        this.ivimage = (ImageView) this.rootView.findViewById(R.id.ivDictionaryItemImage);
        this.arrow = (ImageView) this.rootView.findViewById(R.id.ivArrowItemImage);
        this.divider = (FrameLayout) this.rootView.findViewById(R.id.divider);

    }
}
