package com.zenrolia.mediktor.mediktorui.utils;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener that shows a progress view while an image loads and hides it when the image is
 * ready or the load fails; Glide still sets the image (or the error drawable) itself.
 */
public class CombinedImageLoaderListener implements RequestListener<Object, GlideDrawable> {

    public View progressView;

    public CombinedImageLoaderListener(View progressView) {
        this.progressView = progressView;
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
        hideProgress();
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        hideProgress();
        return false;
    }

    private void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }
}
