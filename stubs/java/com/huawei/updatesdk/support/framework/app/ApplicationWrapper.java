/*
 * Stand-in for the Huawei update SDK's application holder (outside code, not served).
 */
package com.huawei.updatesdk.support.framework.app;

import android.content.Context;

public class ApplicationWrapper {
    private static final ApplicationWrapper sInstance = new ApplicationWrapper();
    private Context context;

    public static ApplicationWrapper getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
