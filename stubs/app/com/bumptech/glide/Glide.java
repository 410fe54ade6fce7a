// Stand-in for com.bumptech.glide.Glide (Glide 3.x, whose served jar needs the old support library and
// has no androidx overloads): with(...) gives a RequestManager that loads into an ImageView; clear(view)
// drops the view's pending load.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    /** Loads for a fragment go through its host's context. */
    public static RequestManager with(androidx.fragment.app.Fragment fragment) {
        return new RequestManager(fragment.getContext());
    }

    public static void clear(View view) {
        view.setTag(R_TAG, null);
    }

    /** View tag key under which a view keeps the load it waits for. */
    static final int R_TAG = 0x7f_ff_00_01;
}
