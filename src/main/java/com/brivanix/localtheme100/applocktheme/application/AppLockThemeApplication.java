/*
 * Application subclass that lazily builds one analytics tracker from the ga_tracker configuration
 * and returns that same instance to every caller; the synchronized getter stops concurrent first
 * calls from creating two.
 */
package com.brivanix.localtheme100.applocktheme.application;

import android.app.Application;

import com.brivanix.localtheme48.applocktheme.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AppLockThemeApplication extends Application {
    private Tracker tracker;

    synchronized public Tracker getTracker() {
        if (null == tracker) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker(R.xml.ga_tracker);
            analytics.a(false);
        }

        return tracker;
    }
}
