/*
 * Reads the app's own version name and opens the phone dialer for a number, both through Android
 * system services. Each method handles its own failure: the version lookup falls back to an empty
 * string, and a failed dialer launch is only logged.
 */
package com.aldazo.aispeaker.xtzs.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class AppUtils {

    /**
     * Looks up the package info of the running app's own package, so the name reflects the
     * installed build. Any exception during the lookup yields "".
     */
    public static String getVersionName() {
        AppMethodBeat.i(98988);
        PackageManager manager;
        PackageInfo info = null;
        try {
            manager = SpeakerApp.getAppContext().getPackageManager();
            info = manager.getPackageInfo(SpeakerApp.getAppContext().getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(98988);
            return "";
        }
        String name = info.versionName;
        AppMethodBeat.o(98988);
        return name;
    }


    /**
     * ACTION_DIAL only fills in the dialer with "tel:" plus phone and does not place the call.
     * NEW_TASK lets a non-Activity context start it. A failure, such as having no dialer app, is
     * logged and swallowed.
     */
    public static void callPhone(Context context, String phone) {
        AppMethodBeat.i(98990);
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.log("PublicMethod", "try to call failed!");
        }
        AppMethodBeat.o(98990);
    }


}
