/*
 * Reports whether a package is installed by asking the PackageManager for its info; a
 * NameNotFoundException is caught and treated as not installed.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class AppUtils {

    /**
     * 手机是否安装某APP
     */
    public static boolean isAPPInstalled(String packageName) {
        AppMethodBeat.i(25472);
        PackageInfo packageInfo = null;
        try {
            // BaseApp.mContext must be non-null before this is called.
            packageInfo = BaseApp.mContext.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        boolean result = (packageInfo != null);
        AppMethodBeat.o(25472);
        return result;
    }
}
