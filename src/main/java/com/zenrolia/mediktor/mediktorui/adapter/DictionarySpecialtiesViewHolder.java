/*
 * Holds the views of a specialty row (name, connected-specialists label, image and divider), each
 * found once in the inflated layout. The specialties adapter sets the name, loads the image, shows
 * or hides the connected label and uses rootView as the click target.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class DictionarySpecialtiesViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView tvname;
    public TextView tvconnected;
    public ImageView ivimage;
    public FrameLayout divider;

    public DictionarySpecialtiesViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        tvname = (TextView)this.rootView.findViewById(R.id.tvNameDictionary);
        tvconnected = (TextView)this.rootView.findViewById(R.id.tvConnected);
        ivimage = (ImageView)this.rootView.findViewById(R.id.ivDictionaryItemImage);
        this.divider = (FrameLayout)this.rootView.findViewById(R.id.divider);

    }
}
