// Stand-in for Google Analytics (play-services-analytics-impl, which no registry serves): hands out trackers that record nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** configResId names the tracker's XML configuration; the stand-in only keeps it. */
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }
}
