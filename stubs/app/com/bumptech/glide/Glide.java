// Stand-in for com.bumptech.glide.Glide (Glide 3.x, whose served jar needs the old support library and
// has no androidx overloads): with(...) gives a RequestManager that loads into an ImageView.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
