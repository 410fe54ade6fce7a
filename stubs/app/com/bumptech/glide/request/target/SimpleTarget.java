// Stand-in for com.bumptech.glide.request.target.SimpleTarget (Glide 3.x): a target the caller implements.
package com.bumptech.glide.request.target;

public abstract class SimpleTarget<Z> implements Target<Z> {
}
