// Stand-in for com.bumptech.glide.DrawableRequestBuilder (Glide 3.x): puts the loaded drawable into
// the target's view (a resource id is shown as it is; no animation, cache or network here).
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public class DrawableRequestBuilder<ModelType> {
    private final Context context;
    private final ModelType model;
    private boolean fitCenter;
    private int placeholderId;

    DrawableRequestBuilder(Context context, ModelType model) {
        this.context = context;
        this.model = model;
    }

    public GlideDrawableImageViewTarget into(GlideDrawableImageViewTarget target) {
        if (model instanceof Integer) {
            target.getView().setImageResource((Integer) model);
        }
        return target;
    }

    public DrawableRequestBuilder<ModelType> fitCenter() {
        fitCenter = true;
        return this;
    }

    /** The drawable the view shows until the image is there (a URL is never fetched here, so it stays). */
    public DrawableRequestBuilder<ModelType> placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    /**
     * A resource id is shown at once; a URL is not fetched here, so the view keeps what it shows.
     */
    public void into(ImageView view) {
        if (fitCenter) {
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
        } else if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
    }
}
