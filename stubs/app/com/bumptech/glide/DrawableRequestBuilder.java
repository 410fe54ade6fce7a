// Stand-in for com.bumptech.glide.DrawableRequestBuilder (Glide 3.x): puts the loaded drawable into
// the target's view (a resource id is shown as it is; no animation, cache or network here).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public class DrawableRequestBuilder<ModelType> {
    private final Context context;
    private final ModelType model;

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
}
