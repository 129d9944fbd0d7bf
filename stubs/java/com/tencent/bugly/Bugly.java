// Stand-in for Bugly (outside code: a crash-reporting service). The served AAR uploads crashes to
// the vendor's servers and needs Tinker, which no registry serves, so a plain stand-in keeps
// what the app sets up and reports nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static String appId;
    public static boolean isDebug;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
        Bugly.isDebug = isDebug;
    }
}
