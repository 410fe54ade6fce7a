// Stand-in for com.bumptech.glide.request.target.Target (Glide 3.x): where a loaded resource goes.
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.animation.GlideAnimation;

public interface Target<R> {
    void onResourceReady(R resource, GlideAnimation<? super R> glideAnimation);
}
