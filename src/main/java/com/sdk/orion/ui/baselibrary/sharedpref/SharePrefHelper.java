/*
 * Reads values from the shared-preferences file "appmarketpreferences", opened with
 * MODE_MULTI_PROCESS, and exposes an editor for writing to it. When no Context is given it falls
 * back to BaseApp.mContext, so that must be set before the no-argument constructor or any getter
 * runs.
 */
package com.sdk.orion.ui.baselibrary.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sdk.orion.ui.baselibrary.BaseApp;

public class SharePrefHelper {

    public static final String APP_MARKET_PREFERENCE = "appmarketpreferences";
    private Context mContext;
    /**
     * Static, so each new instance overwrites it. edit() uses this shared reference, while the
     * getters reopen the file through getPref() on every call.
     */
    private static SharedPreferences appmarket;

    public SharePrefHelper(Context context) {
        super();
        mContext = context;
        appmarket = getPref();
    }

    public SharePrefHelper() {
        appmarket = getPref();
    }

    private SharedPreferences getPref() {
        if (mContext == null) {
            mContext = BaseApp.mContext;
        }
        // With MODE_MULTI_PROCESS, Android checks the file for changes made by other processes
        // each time it is reopened here.
        return mContext.getSharedPreferences(APP_MARKET_PREFERENCE, Context.MODE_MULTI_PROCESS);
    }

    public SharedPreferences.Editor edit() {
        return appmarket.edit();
    }

    /**
     * 获取存储的 int
     */
    public int getInt(String key, int defaultValue) {
        return getPref().getInt(key, defaultValue);
    }

    /**
     * 获取存储的 long
     */
    public long getLong(String key, long defaultValue) {
        return getPref().getLong(key, defaultValue);
    }

    /**
     * 获取存储的 boolean
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return getPref().getBoolean(key, defaultValue);
    }

    /**
     * 获取存储的 String
     */
    public String getString(String key, String defaultValue) {
        return getPref().getString(key, defaultValue);
    }

    /**
     * 获取存储的 float 数据
     *
     * @param key          key
     * @param defaultValue 如果在 SharedPreferences 中不存在 key，将返回 默认值
     * @return 存储的 float 数据
     */
    public float getFloat(String key, float defaultValue) {
        SharedPreferences preferences = getPref();
        return preferences.getFloat(key, defaultValue);
    }

}
