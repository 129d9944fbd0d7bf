/*
 * Handles the login-authorization reply. loginType is the status sent with the request: 1 from the
 * next button, 0 from cancel. For status 1, success starts progress polling, while failure shows a
 * retry toast and stops polling. For status 0, either reply closes the activity, and success also
 * stops polling first.
 */
package com.aldazo.aispeaker.xtzs.ui.screenSpeaker;

import com.sdk.orion.utils.ToastUtil;
import com.sdk.orion.callback.JsonXYCallback;

class LoginAuthorizationCallback extends JsonXYCallback<String> {
    final ScreenAuthorizationActivity activity;
    final private int loginType;

    LoginAuthorizationCallback(ScreenAuthorizationActivity screenAuthorizationActivity, int i) {
        this.activity = screenAuthorizationActivity;
        this.loginType = i;
    }

    @Override
    public void onFailed(int i, String s) {
        if (loginType == 1) {
            ToastUtil.showToast("登录失败，请重试...");
            activity.stopLoginPolling();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onSucceed(String response) {
        if (loginType == 1) {
            activity.startLoginPolling();
        } else {
            activity.stopLoginPolling();
            activity.finish();
        }
    }
}
