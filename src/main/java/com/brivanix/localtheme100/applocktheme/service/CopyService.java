/*
 * Handles each start intent on the IntentService worker thread, one at a time. The relative path
 * type/name is both the asset path and the target path. An IOException on one file is printed, and
 * the loop moves on to the next entry.
 */
package com.brivanix.localtheme100.applocktheme.service;

import android.app.IntentService;
import android.content.Intent;

import com.brivanix.localtheme100.applocktheme.ThemeConfig;
import com.brivanix.localtheme100.applocktheme.entity.ThemeFileEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Copies each asset type/name of the list to ThemeConfig.storageDir/type/name.
 */
public class CopyService extends IntentService {
    public CopyService() {
        super("CopyService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ArrayList<ThemeFileEntity> entities = intent.getParcelableArrayListExtra("ThemeFileEntityList");
        for (ThemeFileEntity entity : entities) {
            String path = entity.type + "/" + entity.name;
            File file = new File(ThemeConfig.storageDir, path);
            // The folder must exist before FileOutputStream opens, or opening the stream fails.
            file.getParentFile().mkdirs();
            try (InputStream in = getAssets().open(path); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                // read returns -1 at end of stream and may fill only part of the buffer, so only
                // count bytes are written each pass.
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
