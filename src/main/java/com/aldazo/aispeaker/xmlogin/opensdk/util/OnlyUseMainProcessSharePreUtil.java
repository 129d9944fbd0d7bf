/*
 * Keeps one SharedPreferencesUtil for the process, created on first request.
 */
package com.aldazo.aispeaker.xmlogin.opensdk.util;

import android.content.Context;

import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;

/**
 * The app's preferences for code that only runs in the main process.
 */
public class OnlyUseMainProcessSharePreUtil extends SharedPreferencesUtil {
    private static OnlyUseMainProcessSharePreUtil instance;

    private OnlyUseMainProcessSharePreUtil(Context context) {
        super(context);
    }

    public static synchronized OnlyUseMainProcessSharePreUtil getInstance(Context context) {
        // Only the first call's context is used and later ones are ignored; synchronized keeps two
        // threads from building two instances.
        if (instance == null) {
            instance = new OnlyUseMainProcessSharePreUtil(context);
        }
        return instance;
    }
}
