/*
 * Builds and caches an identifying string: the package name, then the versionName, then "_" and
 * Build.BRAND, or "_other" when the brand is empty. For example, package "app.pkg", version "2.1"
 * and brand "HUAWEI" give "app.pkg2.1_HUAWEI". A successful result stays in the static field for
 * later calls. A failed package lookup returns null and caches nothing, so the next call tries
 * again.
 */
package com.huawei.updatesdk.service.agent;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.updatesdk.support.base.log.core.impl.Logger;
import com.huawei.updatesdk.support.framework.app.ApplicationWrapper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public final class UserAgent {
    private static final String TAG;
    private static String userAgent;

    static {
        AppMethodBeat.i(60455);
        TAG = UserAgent.class.getSimpleName();
        userAgent = null;
        AppMethodBeat.o(60455);
    }

    private UserAgent() {
    }

    public static String getUserAgent() {
        AppMethodBeat.i(60454);
        // Once set, the cached value is returned without querying the package manager again.
        if (userAgent != null) {
            AppMethodBeat.o(60454);
            return userAgent;
        }
        try {
            String packageName = ApplicationWrapper.getInstance().getContext().getPackageName();
            // Flags of 0 ask only for basic package info, which is enough to read versionName.
            PackageInfo packageInfo = ApplicationWrapper.getInstance().getContext().getPackageManager().getPackageInfo(ApplicationWrapper.getInstance().getContext().getPackageName(), 0);
            if (packageInfo != null) {
                // The version follows the package name with no separator; a null versionName is
                // appended as the text "null".
                packageName = packageName + packageInfo.versionName;
            }
            // TextUtils.isEmpty covers both a null and an empty brand.
            if (TextUtils.isEmpty(Build.BRAND)) {
                packageName = packageName + "_other";
            } else {
                packageName = packageName + "_" + Build.BRAND;
            }
            setUserAgent(packageName);
            AppMethodBeat.o(60454);
            return userAgent;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, "getUserAgent() " + e.toString());
            AppMethodBeat.o(60454);
            return null;
        }
    }

    private static void setUserAgent(String agent) {
        userAgent = agent;
    }
}
