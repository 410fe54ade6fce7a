// Stand-in for com.bumptech.glide.request.target.GlideDrawableImageViewTarget (Glide 3.x): the
// ImageView a load is shown in.
package com.bumptech.glide.request.target;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;

public class GlideDrawableImageViewTarget implements Target<GlideDrawable> {
    private final ImageView view;

    public GlideDrawableImageViewTarget(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }

    /**
     * The animation argument is ignored, while Glide 3 uses it to animate the image in.
     */
    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        view.setImageDrawable(resource);
    }
}
