/*
 * Reads the version name from PackageManager for the context's own package, and returns an empty
 * string when the name is null or the package cannot be found.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed package's version name ("" when it cannot be read).
 */
public class AppVersionUtil {
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
