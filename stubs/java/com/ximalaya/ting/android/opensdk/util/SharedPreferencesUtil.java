// Stand-in for the content platform SDK (outside code): the SDK's shared preferences file.
package com.ximalaya.ting.android.opensdk.util;

import android.content.Context;

public class SharedPreferencesUtil extends BaseSharedPreferencesUtil {
    private static SharedPreferencesUtil instance;

    protected SharedPreferencesUtil(Context context) {
        super(context, "opensdk_preferences");
    }

    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesUtil(context);
        }
        return instance;
    }
}
