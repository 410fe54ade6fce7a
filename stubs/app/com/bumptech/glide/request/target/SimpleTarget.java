// Stand-in for com.bumptech.glide.request.target.SimpleTarget (Glide 3.x): a target the caller's
// onResourceReady takes the loaded resource in.
package com.bumptech.glide.request.target;

public abstract class SimpleTarget<Z> implements Target<Z> {
}
