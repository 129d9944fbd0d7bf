// Stand-in for the content platform's user-tracking (analytics) SDK, outside code that no registry
// serves: init(context) sets it up, an instance is one event with its page (setPage(name)) and its
// properties (put(key, value)). Events are kept in the process and sent nowhere.
package com.ximalaya.xiaoya.usertracker;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserTracker {
    private static Context sContext;

    private String mPage;
    private final Map<String, String> mProps = new LinkedHashMap<>();

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public UserTracker setPage(String page) {
        mPage = page;
        return this;
    }

    public UserTracker put(String key, String value) {
        mProps.put(key, value);
        return this;
    }
}
