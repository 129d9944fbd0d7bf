// Stand-in for the smart-home platforms' own sign-in (an OAuth sign-in service that cannot be had here): the user
// is taken to have authorized the speaker at once, and the listener hears so on the main thread.
package com.sdk.orion.ui.baselibrary.plantform;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sdk.orion.bean.PlatformLoginResponseBean;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;

public class PlatformLoginManager {

    public static void login(Activity activity, String platformId, final ResponseCallBackListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new PlatformLoginResponseBean());
            }
        });
    }
}
