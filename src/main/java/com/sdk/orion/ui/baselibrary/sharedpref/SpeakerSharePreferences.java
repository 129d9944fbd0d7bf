/*
 * Static facade over one SharePrefHelper for reading and writing typed preference values. Until
 * init() has run, every setter returns without storing and every getter returns the supplied
 * default. init() builds the helper with no Context, so BaseApp.mContext must already be set.
 */
package com.sdk.orion.ui.baselibrary.sharedpref;

public class SpeakerSharePreferences {

    private static SharePrefHelper appmarket;

    /**
     * Calling init again creates a new helper, which also replaces SharePrefHelper's static
     * preference reference.
     */
    public static void init() {
        appmarket = new SharePrefHelper();
    }

    public static void putString(String key, String info) {
        if (appmarket == null) return;
        // apply() updates the in-memory values at once and writes the file asynchronously without
        // reporting failure; every setter here works the same way.
        appmarket.edit().putString(key, info).apply();
    }

    public static void putLong(String key, long info) {
        if (appmarket == null) return;
        appmarket.edit().putLong(key, info).apply();
    }

    /**
     * enable is unboxed when passed to putBoolean, so it must not be null; setBoolean is the
     * primitive form.
     */
    public static void putBoolean(String key, Boolean enable) {
        if (appmarket == null) return;
        appmarket.edit().putBoolean(key, enable).apply();
    }

    /**
     * edit is unboxed as well and must not be null; setInt is the primitive form.
     */
    public static void putInt(String key, Integer edit) {
        if (appmarket == null) return;
        appmarket.edit().putInt(key, edit).apply();
    }


    /**
     * Reads go through SharePrefHelper.getPref(), which reopens the preferences file on each call.
     */
    public static int getInt(String key, int defaultValue) {
        if (appmarket == null) return defaultValue;
        return appmarket.getInt(key, defaultValue);
    }

    /**
     * @param key          key
     * @param defaultValue default value
     * @return value
     */
    public static long getLong(String key, long defaultValue) {
        if (appmarket == null) return defaultValue;
        return appmarket.getLong(key, defaultValue);
    }


    public static boolean getBoolean(String key, boolean defaultValue) {
        if (appmarket == null) return defaultValue;
        return appmarket.getBoolean(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        if (appmarket == null) return defaultValue;
        return appmarket.getString(key, defaultValue);
    }

    /**
     * 设置存储 float 数据
     *
     * @param key   key
     * @param value 存储值 值为 float
     */
    public static void setFloat(String key, float value) {
        if (appmarket == null) return;
        appmarket.edit().putFloat(key, value).apply();
    }

    /**
     * @param key          key
     * @param defaultValue 默认值
     * @return 如果在 SharedPreferences 中不存在 key，将返回 默认值 float
     */
    public static float getFloat(String key, float defaultValue) {
        if (appmarket == null) return defaultValue;
        return appmarket.getFloat(key, defaultValue);
    }


    public static void setBoolean(String key, boolean enable) {
        if (appmarket == null) return;
        appmarket.edit().putBoolean(key, enable).apply();
    }

    public static void setInt(String key, int value) {
        if (appmarket == null) return;
        appmarket.edit().putInt(key, value).apply();
    }


    public static void setLong(String key, long value) {
        if (appmarket == null) return;
        appmarket.edit().putLong(key, value).apply();
    }


}
