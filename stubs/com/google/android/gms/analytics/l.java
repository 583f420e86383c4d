// Stand-in for the analytics library, which no registry serves: one shared instance that hands out trackers.
package com.google.android.gms.analytics;

import android.content.Context;

public class l {
    private static final l instance = new l();

    public static l a(Context context) {
        return instance;
    }

    public v a(int configResId) {
        return new v();
    }

    public void a(boolean value) {
    }
}
