package com.brivanix.localtheme100.applocktheme.application;

import android.app.Application;
import android.content.Context;

import com.brivanix.localtheme48.applocktheme.R;
import com.google.android.gms.analytics.l;
import com.google.android.gms.analytics.v;

public class AppLockThemeApplication extends Application {
    private v tracker;

    /**
     * Synchronized so concurrent first calls create only one tracker.
     */
    synchronized public v getTracker() {
        if (null == tracker) {
            l analytics = l.a((Context) this);
            tracker = analytics.a(R.xml.ga_tracker);
            // Setting false is applied once, when the tracker is first built.
            analytics.a(false);
        }

        return tracker;
    }
}
