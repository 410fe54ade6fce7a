// Stand-in for Glide 3.x's asBitmap() request: hands the decoded bitmap to the target.
package com.bumptech.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;

public class BitmapRequestBuilder<ModelType> {
    private final DrawableRequestBuilder<ModelType> request;

    BitmapRequestBuilder(DrawableRequestBuilder<ModelType> request) {
        this.request = request;
    }

    public <Y extends SimpleTarget<Bitmap>> Y into(Y target) {
        request.decode((bitmap, error) -> {
            if (bitmap != null) {
                target.onResourceReady(bitmap, null);
            }
        });
        return target;
    }
}
