/*
 * Implements SharedPreferences by handing every call to one private preferences file named by the
 * constructor argument. Reads, edits and listeners all act on that file directly.
 */
package com.aldazo.aispeaker.xmlogin.opensdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import java.util.Map;
import java.util.Set;

/**
 * Preferences shared by the app's processes, with change listeners. The app runs here in one
 * process, so they are the process's own preferences file.
 */
public class MultiProcessSharedPreferences implements SharedPreferences {
    private final SharedPreferences prefs;

    public MultiProcessSharedPreferences(Context context, String name) {
        // The application context keeps the file from holding on to a page, and two instances with
        // the same name share one underlying preferences object.
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return prefs.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        // The returned set belongs to the preferences and should not be changed; write a new set
        // through edit() instead.
        return prefs.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public Editor edit() {
        // Edits go straight to the underlying file, so a commit or apply here is seen by every
        // reader of it.
        return prefs.edit();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Listeners are handed the underlying preferences object, not this wrapper.
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
