// Stand-in for com.bumptech.glide.request.animation.GlideAnimation (Glide 3.x): no animation runs here.
package com.bumptech.glide.request.animation;

public interface GlideAnimation<R> {
}
