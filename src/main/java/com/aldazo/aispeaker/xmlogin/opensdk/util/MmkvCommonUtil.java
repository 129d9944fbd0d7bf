package com.aldazo.aispeaker.xmlogin.opensdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept across runs for the login (such as the last account), in the app's private
 * storage.
 */
public class MmkvCommonUtil {
    private static MmkvCommonUtil instance;
    private final SharedPreferences prefs;

    private MmkvCommonUtil(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("mmkv_common", Context.MODE_PRIVATE);
    }

    public static synchronized MmkvCommonUtil getInstance(Context context) {
        if (instance == null) {
            instance = new MmkvCommonUtil(context);
        }
        return instance;
    }

    public void saveStringUseEncrypt(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getStringFromEncryptStr(String key) {
        return prefs.getString(key, "");
    }
}
