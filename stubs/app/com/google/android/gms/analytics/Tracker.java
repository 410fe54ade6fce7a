// Stand-in for Google Analytics' Tracker (play-services-analytics-impl, which no registry serves).
package com.google.android.gms.analytics;

public class Tracker {

    public final int configResId;

    Tracker(int configResId) {
        this.configResId = configResId;
    }
}
