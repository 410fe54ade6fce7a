// Stand-in for com.bumptech.glide.request.target.GlideDrawableImageViewTarget (Glide 3.x): the
// ImageView a load is shown in.
package com.bumptech.glide.request.target;

import android.widget.ImageView;

public class GlideDrawableImageViewTarget {
    private final ImageView view;

    public GlideDrawableImageViewTarget(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }
}
