// Stand-in for com.bumptech.glide.request.RequestListener (Glide 3.x): told when a load fails or is ready;
// true from onResourceReady means the listener has shown the resource itself.
package com.bumptech.glide.request;

import com.bumptech.glide.request.target.Target;

public interface RequestListener<T, R> {
    boolean onException(Exception e, T model, Target<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, T model, Target<R> target, boolean isFromMemoryCache, boolean isFirstResource);
}
