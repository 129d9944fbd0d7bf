/*
 * UI-thread task posted by ActivityLoginCallback after a false login result. Unless a login is
 * already starting or a logout is pending, it logs out any logged-in user. If CommonRequestM
 * recorded an invalid token less than 3000 ms ago, it then starts login on the top activity.
 */
package com.aldazo.aispeaker.xmlogin.manager.request;

import app.lifecycle.BaseAppLike;

import android.app.Activity;

import com.aldazo.aispeaker.xmlogin.manager.user.UserInfoManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoginCheckTask implements Runnable {
    final ActivityLoginCallback callback;


    LoginCheckTask(ActivityLoginCallback activityLoginCallback) {
        this.callback = activityLoginCallback;
    }

    @Override
    public void run() {
        AppMethodBeat.i(16636);
        if (UserInfoManager.loginStarted || UserInfoManager.isPendingLogout) {
            AppMethodBeat.o(16636);
            return;
        }
        if (UserInfoManager.isLoggedIn()) {
            UserInfoManager.logout(this.callback.activity);
        }
        if (System.currentTimeMillis() - CommonRequestM.getInstance().lastTokenInvalidTime < 3000) {
            Activity topActivity = BaseAppLike.getTopActivity();
            // Login is skipped when there is no top activity or when the callback's own activity
            // is finishing.
            if (topActivity != null && !this.callback.activity.isFinishing()) {
                UserInfoManager.login(topActivity, 2);
            }
        }
        AppMethodBeat.o(16636);
    }
}
