/*
 * Holds the shared external storage location, theme folder names and per-theme file names that the
 * startup activity checks; in each file array, index 0 is the icon and 1 the archive.
 */
package com.brivanix.localtheme100.applocktheme;

import android.os.Environment;

public class ThemeConfig {
    public static final String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/.AppLockTheme";
    /**
     * Order matters: isThemeInstalled pairs the folder at index 0 with theme449Files and any other
     * folder with theme349Files.
     */
    public static final String[] themeFolders = new String[]{"pattern_theme_449", "num_theme_349"};

    /**
     * 0：icon
     * 1：Theme file
     */
    public static final String[] theme449Files = new String[]{"theme_449_icon.jpg", "theme_449.zip"};
    public static final String[] theme349Files = new String[]{"theme_349_icon.jpg", "theme_349.zip"};
}
