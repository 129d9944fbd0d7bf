/*
 * Login-service callback tied to an activity. A successful result is cast to Boolean, and only an
 * explicit false posts a LoginCheckTask to that activity's UI thread. Errors are ignored.
 */
package com.aldazo.aispeaker.xmlogin.manager.request;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class ActivityLoginCallback implements com.ximalaya.ting.android.loginservice.base.RequestCallback {
    final Activity activity;


    ActivityLoginCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String str) {
    }

    public void onLoginResult(@Nullable Boolean bool) {
        AppMethodBeat.i(15586);
        // A null result or true does nothing, and the activity must be non-null for the check to
        // be posted.
        if (bool != null) {
            if (!bool.booleanValue()) {
                Activity activity = this.activity;
                if (activity != null) {
                    activity.runOnUiThread(new LoginCheckTask(this));
                }
            }
        }
        AppMethodBeat.o(15586);
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        AppMethodBeat.i(15588);
        onLoginResult((Boolean) o);
        AppMethodBeat.o(15588);
    }
}
