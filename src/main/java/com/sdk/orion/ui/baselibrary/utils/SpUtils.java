/*
 * Thin static facade over SpeakerSharePreferences for boolean, int and string values.
 */
package com.sdk.orion.ui.baselibrary.utils;

import com.sdk.orion.ui.baselibrary.sharedpref.SpeakerSharePreferences;

/**
 * SDK 的键值存储, 存于 SpeakerSharePreferences
 */
public class SpUtils {

    public static void saveBoolean(String key, boolean value) {
        SpeakerSharePreferences.setBoolean(key, value);
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SpeakerSharePreferences.getBoolean(key, defaultValue);
    }

    public static void saveInt(String key, int value) {
        SpeakerSharePreferences.setInt(key, value);
    }

    public static int getInt(String key) {
        // A missing key reads as 0.
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return SpeakerSharePreferences.getInt(key, defaultValue);
    }

    public static void saveString(String key, String value) {
        SpeakerSharePreferences.putString(key, value);
    }

    public static String getString(String key) {
        // With no stored value the default is an empty string, and there is no overload that takes
        // a custom default.
        return SpeakerSharePreferences.getString(key, "");
    }
}
