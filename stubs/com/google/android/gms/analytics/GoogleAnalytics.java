// Stand-in for the analytics library, which no registry serves: one shared instance that hands out trackers.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static final GoogleAnalytics instance = new GoogleAnalytics();

    public static GoogleAnalytics getInstance(Context context) {
        return instance;
    }

    /**
     * configResId is ignored here; the library configures the tracker from that resource.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }

    public void a(boolean value) {
    }
}
