// Stand-in for the content platform SDK (outside code): a typed view of one preferences file.
package com.ximalaya.ting.android.opensdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Wraps one private preferences file; every write uses apply, and string lists are kept as Gson
 * JSON, a missing key reading back as an empty list.
 */
public class BaseSharedPreferencesUtil {
    protected final SharedPreferences prefs;

    protected BaseSharedPreferencesUtil(Context context, String name) {
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void saveString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void saveInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public ArrayList<String> getArrayList(String key) {
        String json = prefs.getString(key, null);
        return json == null ? new ArrayList<>() : new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
    }

    public void saveArrayList(String key, ArrayList<String> list) {
        prefs.edit().putString(key, new Gson().toJson(list)).apply();
    }

    public void removeByKey(String key) {
        prefs.edit().remove(key).apply();
    }
}
