/*
 * Launch screen that chooses between prompting for the lock app and installing the bundled themes.
 * onCreate records a screen view. If the lock package is absent, it shows the install layout wired
 * to AppLockDownloadListener. Otherwise it checks storage for each theme folder and its required
 * files; if any is missing, it collects the asset entries of every theme folder and hands them to
 * CopyService. The activity then finishes.
 */
package com.brivanix.localtheme100.applocktheme.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivanix.localtheme100.applocktheme.ThemeConfig;
import com.brivanix.localtheme100.applocktheme.application.AppLockThemeApplication;
import com.brivanix.localtheme100.applocktheme.entity.ThemeFileEntity;
import com.brivanix.localtheme100.applocktheme.service.CopyService;
import com.brivanix.localtheme48.applocktheme.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckAppLockActivity extends Activity {
    /**
     * Assigned in onCreate before the listener is created; AppLockDownloadListener reads it
     * directly on click.
     */
    Tracker tracker;

    /**
     * True only when every configured folder exists under storageDir and holds both names from its
     * file array; extra files are ignored and only names are compared, not contents.
     */
    private boolean isThemeInstalled() {
        File file;
        for (String folder : ThemeConfig.themeFolders) {
            file = new File(ThemeConfig.storageDir, folder);
            if (!file.exists()) {
                return false;
            }

            // listFiles returns null when the path is not a readable directory: not installed.
            File[] children = file.listFiles();
            if (children == null) {
                return false;
            }
            Map<String, String> maps = new HashMap<>();
            for (File child : children) {
                maps.put(child.getName(), child.getAbsolutePath());
            }

            // The folder at index 0 is checked against theme449Files, and every other folder
            // against theme349Files.
            if (folder.equals(ThemeConfig.themeFolders[0])) {
                for (String name : ThemeConfig.theme449Files) {
                   if (!maps.containsKey(name)) {
                       return false;
                   }
                }
            } else{
                for (String name : ThemeConfig.theme349Files) {
                    if (!maps.containsKey(name)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Scans all installed packages linearly and compares names case-insensitively; a null or empty
     * name returns false without querying the package manager.
     */
    private boolean isPackageInstalled(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
            System.out.println("pinfo.size() = " + pinfo.size());
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equalsIgnoreCase(packageName))
                    return true;
            }
        }
        return false;
    }

    /**
     * Wraps each entry name in the asset directory named by type together with that folder name;
     * on IOException the list gathered so far, possibly empty, is returned.
     */
    public ArrayList<ThemeFileEntity> listThemeAssets(String type) {
        ArrayList<ThemeFileEntity> assetFiles = new ArrayList<ThemeFileEntity>();
        AssetManager assetManager = getAssets();
        try {
            String files[] = assetManager.list(type);
            for (String name : files) {
                assetFiles.add(new ThemeFileEntity(name, type));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return assetFiles;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLockThemeApplication application = (AppLockThemeApplication) getApplication();
        tracker = application.getTracker();
        tracker.setScreenName("启动程序");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        if (!isPackageInstalled(this, "com.brivanix.app.lock.applock")) {
            setContentView(R.layout.activity_check_app_lock);
            findViewById(R.id.activity_check_app_lock_install).setOnClickListener(new AppLockDownloadListener(this));
        } else {
            //安装主题
            //1、是否已经安装主题
            if (isThemeInstalled()) {
                Toast.makeText(this, R.string.theme_already_installed, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.loading_theme, Toast.LENGTH_SHORT).show();
                //拷贝
                ArrayList<ThemeFileEntity> entities = new ArrayList<ThemeFileEntity>();
                // With the two configured folders, the single list holds the pattern_theme_449
                // entries first, then the num_theme_349 entries, and travels under the
                // ThemeFileEntityList extra key.
                for (String folder : ThemeConfig.themeFolders) {
                    entities.addAll(listThemeAssets(folder));
                }

                Intent intent = new Intent(this, CopyService.class);
                intent.putParcelableArrayListExtra("ThemeFileEntityList", entities);
                startService(intent);
            }
            // Finishes whether or not a copy was started; the started service keeps running after
            // the activity is gone.
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Because the activity finishes whenever it stops, a later launch gets a fresh onCreate
        // and re-runs both checks.
        finish();
    }
}
