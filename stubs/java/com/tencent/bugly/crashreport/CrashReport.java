// Stand-in for Bugly's CrashReport (outside code: a crash-reporting service, see Bugly): keeps
// the user id and the user data that would go with a crash report.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CrashReport {
    private static String sUserId;
    private static final Map<String, String> sUserData = new HashMap<>();

    public static void setUserId(String userId) {
        sUserId = userId;
    }

    public static String getUserId() {
        return sUserId;
    }

    public static void putUserData(Context context, String key, String value) {
        sUserData.put(key, value);
    }

    public static String getUserData(Context context, String key) {
        return sUserData.get(key);
    }
}
