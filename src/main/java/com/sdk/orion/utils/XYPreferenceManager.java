/*
 * Wraps one private SharedPreferences file, opened from OrionClient's context, behind a lazily
 * created single instance. The typed get and set helpers are private. The public surface is isHas,
 * remove, and the debug selected id that Urls.changeBaseUrl writes. Writes go through apply(), so
 * the in-memory value changes at once while the disk write happens in the background.
 */
package com.sdk.orion.utils;

import android.app.Activity;
import android.content.SharedPreferences;

import com.sdk.orion.orion.OrionClient;

public class XYPreferenceManager {

    private static XYPreferenceManager sInstance;
    private SharedPreferences mPreference;

    private final static String XIAO_YA_PREFREENCE = "xiao_ya_preference";
    private final static String KEY_DEBUG_SELECTED_ID = "key_debug_selected_id";

    /**
     * OrionClient.getOrionContext() must return a context by the first getInstance call; the file
     * is opened once and reused after that.
     */
    private XYPreferenceManager() {
        mPreference = OrionClient.getOrionContext()
                .getSharedPreferences(XIAO_YA_PREFREENCE, Activity.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized XYPreferenceManager getInstance() {
        if (null == sInstance) {
            sInstance = new XYPreferenceManager();
        }
        return sInstance;
    }

    private String getString(String key, String df) {
        return mPreference.getString(key, df);
    }

    private void setString(String key, String v) {
        mPreference.edit().putString(key, v).apply();
    }

    private boolean getBoolean(String key, boolean df) {
        return mPreference.getBoolean(key, df);
    }

    private void setBoolean(String key, boolean v) {
        mPreference.edit().putBoolean(key, v).apply();
    }

    private int getInt(String key, int df) {
        return mPreference.getInt(key, df);
    }

    private void setInt(String key, int v) {
        mPreference.edit().putInt(key, v).apply();
    }

    private float getFloat(String key, float df) {
        return mPreference.getFloat(key, df);
    }

    private void setFloat(String key, float v) {
        mPreference.edit().putFloat(key, v).apply();
    }

    private long getLong(String key, long df) {
        return mPreference.getLong(key, df);
    }

    private void setLong(String key, long v) {
        mPreference.edit().putLong(key, v).apply();
    }

    public boolean isHas(String key) {
        return mPreference.contains(key);
    }

    public void remove(String key) {
        mPreference.edit().remove(key).apply();
    }

    public int getDebugSelectedId() {
        // Returns 0 when no id has been stored, and 0 is the value Urls uses for TYPE_DEBUG.
        return getInt(KEY_DEBUG_SELECTED_ID, 0);
    }

    public void setDebugSelectedId(int id) {
        setInt(KEY_DEBUG_SELECTED_ID, id);
    }

}
