// Stand-in for the content platform's user-tracking (analytics) SDK, outside code that no registry
// serves: a(context) sets it up, an instance is one event with its page (b(name)) and its
// properties (b(key, value)). Events are kept in the process and sent nowhere.
package com.ximalaya.xiaoya.usertracker;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 {
    private static Context sContext;

    private String mPage;
    private final Map<String, String> mProps = new LinkedHashMap<>();

    public static void a(Context context) {
        sContext = context.getApplicationContext();
    }

    public c_2 b(String page) {
        mPage = page;
        return this;
    }

    public c_2 b(String key, String value) {
        mProps.put(key, value);
        return this;
    }
}
