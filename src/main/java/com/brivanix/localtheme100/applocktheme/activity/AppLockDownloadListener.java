/*
 * Click handler for the install button that opens the lock app's store listing. It tries the
 * market: scheme first and falls back to the web store page when no activity can handle that
 * scheme. It then reports a download event through the activity's tracker.
 */
package com.brivanix.localtheme100.applocktheme.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

/**
 * 下载
 */
class AppLockDownloadListener implements View.OnClickListener {
    /**
     * Owning activity, used both to launch the intents and to reach its tracker field, which
     * onCreate sets before this listener is attached.
     */
    final CheckAppLockActivity activity;

    AppLockDownloadListener(CheckAppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri
                .parse("market://details?id=com.brivanix.app.lock.applock&referrer=utm_source%3DApplockTheme49");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Opens the store as its own task and document and keeps it out of the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No market app: fall back to the Play Store web page
            activity
                    .startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.brivanix.app.lock.applock&referrer=utm_source%3DApplockTheme49")));
        }

        // Sent after either launch path succeeds; if the fallback launch also throws, the
        // exception propagates and no event is sent.
        activity.tracker.send(new HitBuilders.EventBuilder().setCategory("显示下载界面").setAction("下载AppLock").build());
    }
}
