// Stand-in for com.bumptech.glide.DrawableRequestBuilder (Glide 3.x): a resource id is shown as it is; a
// URL or file path is read and decoded off the main thread and shown, if the view still waits for it,
// on the main thread (no animation, cache or transformation here).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

public class DrawableRequestBuilder<ModelType> {
    private final Context context;
    private final ModelType model;
    private int placeholderId;
    private int errorId;
    private RequestListener<? super ModelType, GlideDrawable> listener;

    DrawableRequestBuilder(Context context, ModelType model) {
        this.context = context;
        this.model = model;
    }

    public DrawableRequestBuilder<ModelType> placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public DrawableRequestBuilder<ModelType> error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public DrawableRequestBuilder<ModelType> centerCrop() {
        return this;
    }

    public DrawableRequestBuilder<ModelType> fitCenter() {
        return this;
    }

    public DrawableRequestBuilder<ModelType> listener(RequestListener<? super ModelType, GlideDrawable> listener) {
        this.listener = listener;
        return this;
    }

    public BitmapRequestBuilder<ModelType> asBitmap() {
        return new BitmapRequestBuilder<>(this);
    }

    public Target<GlideDrawable> into(ImageView view) {
        return into(new GlideDrawableImageViewTarget(view));
    }

    /**
     * Glide 3 throws when into is called off the main thread, but this stub makes no thread check.
     */
    public <Y extends Target<GlideDrawable>> Y into(Y target) {
        ImageView view = target instanceof GlideDrawableImageViewTarget ? ((GlideDrawableImageViewTarget) target).getView() : null;
        if (view != null && placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        // For a resource id this stub never calls the listener, while Glide 3 reports such a load
        // to it like any other.
        if (model instanceof Integer) {
            if (view != null) {
                view.setImageResource((Integer) model);
            }
            return target;
        }
        Object request = new Object();
        if (view != null) {
            view.setTag(Glide.R_TAG, request);
        }
        decode((bitmap, error) -> {
            if (view != null && view.getTag(Glide.R_TAG) != request) {
                return;
            }
            if (bitmap == null) {
                // The stub shows the error image before the listener runs, whatever onException
                // returns; in Glide 3 a listener returning true keeps the error drawable from
                // being set.
                if (view != null && errorId != 0) {
                    view.setImageResource(errorId);
                }
                if (listener != null) {
                    listener.onException(error, model, target, true);
                }
                return;
            }
            GlideDrawable drawable = new GlideDrawable(context.getResources(), bitmap);
            if (listener == null || !listener.onResourceReady(drawable, model, target, false, true)) {
                target.onResourceReady(drawable, null);
            }
        });
        return target;
    }

    interface Decoded {
        void on(Bitmap bitmap, Exception error);
    }

    void decode(Decoded done) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            String path = String.valueOf(model);
            try (InputStream in = path.contains("://") ? new URL(path).openStream() : new FileInputStream(path)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                error = e;
            }
            Bitmap result = bitmap;
            Exception failure = bitmap == null && error == null ? new IllegalArgumentException("Not an image: " + path) : error;
            main.post(() -> done.on(result, failure));
        }, "glide-load").start();
    }
}
