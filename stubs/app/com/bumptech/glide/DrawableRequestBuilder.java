// Stand-in for com.bumptech.glide.DrawableRequestBuilder (Glide 3.x): puts the loaded drawable into
// the target's view (a resource id is shown as it is; no animation, cache or network here).
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public class DrawableRequestBuilder<ModelType> {
    private final Context context;
    private final ModelType model;
    private int placeholderId;

    DrawableRequestBuilder(Context context, ModelType model) {
        this.context = context;
        this.model = model;
    }

    public DrawableRequestBuilder<ModelType> placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    /** A resource id is shown as it is; a URL isn't fetched here, so the placeholder stays. */
    public void into(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
        } else if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
    }

    public GlideDrawableImageViewTarget into(GlideDrawableImageViewTarget target) {
        if (model instanceof Integer) {
            target.getView().setImageResource((Integer) model);
        }
        return target;
    }
}
