package com.aldazo.aispeaker.xtzs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's general key-value store (the "app_prefs" preferences file), apart from the account's
 * own file.
 */
public class PrefsUtil {
    private static PrefsUtil sInstance;
    private final Context context;
    private final SharedPreferences prefs;

    private PrefsUtil(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** The store of the given app; a new application gets its own. */
    public static synchronized PrefsUtil getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.context != app) {
            sInstance = new PrefsUtil(app);
        }
        return sInstance;
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
