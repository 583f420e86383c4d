/*
 * Runs CheckAppLockActivity under Robolectric and judges it only by its side effects. These are
 * the hits the analytics Tracker writes to Log under the tag Analytics, the activities and
 * services the shadow application records, the latest toast, and the files below
 * ThemeConfig.storageDir. The last test keeps those files across several launches.
 */
package com.brivanix.localtheme100.applocktheme.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcel;

import com.brivanix.localtheme100.applocktheme.ThemeConfig;
import com.brivanix.localtheme100.applocktheme.service.CopyService;
import com.brivanix.localtheme48.applocktheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class CheckAppLockActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<CheckAppLockActivity> launch() {
        return Robolectric.buildActivity(CheckAppLockActivity.class).setup();
    }

    private String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Analytics");
        // Gives the newest Analytics message, and throws if nothing was logged under that tag.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void withoutLockAppShowsInstallButtonThatOpensStore() {
        ActivityController<CheckAppLockActivity> controller = launch();
        assertFalse(controller.get().isFinishing());
        // A hit is logged as the screen name, a space, and then the hit map's toString.
        assertEquals("启动程序 {type=screenview}", lastLog());

        controller.get().findViewById(R.id.activity_check_app_lock_install).performClick();
        assertEquals("market://details?id=com.brivanix.app.lock.applock&referrer=utm_source%3DApplockTheme49",
                shadowOf(app).getNextStartedActivity().getDataString());
        // The event map is a HashMap with no fixed print order, so each part is checked with
        // contains.
        assertTrue(lastLog().contains("category=显示下载界面") && lastLog().contains("action=下载AppLock"));

        controller.stop();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void withoutMarketAppOpensWebStore() {
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.brivanix.app.lock.applock&referrer=utm_source%3DApplockTheme49");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        // Only the web link resolves, and with activity checks on an unresolvable intent throws on
        // start, so the web link is expected instead.
        shadowOf(app).checkActivities(true);

        launch().get().findViewById(R.id.activity_check_app_lock_install).performClick();
        assertEquals(web, shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void withLockAppCopiesThemeUntilWhole() throws Exception {
        PackageInfo lockApp = new PackageInfo();
        lockApp.packageName = "com.brivanix.app.lock.applock";
        shadowOf(app.getPackageManager()).installPackage(lockApp);

        assertTrue(launch().get().isFinishing());
        assertEquals(app.getString(R.string.loading_theme), ShadowToast.getTextOfLatestToast());
        Parcel parcel = Parcel.obtain();
        // A Parcel round trip makes the extra list pass through ThemeFileEntity.CREATOR, as it
        // would across processes.
        shadowOf(app).getNextStartedService().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        assertEquals(4, copy.getParcelableArrayListExtra("ThemeFileEntityList").size());
        // Runs the copy synchronously, which fills the storage folder for the later launches.
        Robolectric.buildIntentService(CopyService.class, copy).create().handleIntent();

        assertTrue(launch().get().isFinishing());
        assertEquals(app.getString(R.string.theme_already_installed), ShadowToast.getTextOfLatestToast());
        // The earlier service was already taken at the parcel step, so null means this launch
        // started none.
        assertNull(shadowOf(app).getNextStartedService());

        File zip = new File(ThemeConfig.storageDir, "num_theme_349/theme_349.zip");
        assertEquals(1, new ZipFile(zip).size());
        // With one copied file gone, the theme is incomplete, so the next launch must toast
        // loading again and request a copy.
        assertTrue(zip.delete());
        launch();
        assertEquals(app.getString(R.string.loading_theme), ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(app).getNextStartedService());

        File folder = zip.getParentFile();
        for (File child : folder.listFiles()) assertTrue(child.delete());
        // A plain file now sits where the theme folder was, and the activity must still finish and
        // request a copy.
        assertTrue(folder.delete() && folder.createNewFile());
        assertTrue(launch().get().isFinishing());
        assertNotNull(shadowOf(app).getNextStartedService());
    }
}
