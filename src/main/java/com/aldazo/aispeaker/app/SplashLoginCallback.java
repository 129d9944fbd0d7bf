package com.aldazo.aispeaker.app;

import com.sdk.orion.callback.JsonXYCallback;

/**
 * Answer to the client-secret request of a signed-in start: with the secret the speakers are
 * fetched; without it the account cannot be used, so the login screen opens.
 */
class SplashLoginCallback extends JsonXYCallback<String> {
    final SplashActivity activity;

    SplashLoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(String secret) {
        activity.checkDeviceRegistration();
    }

    @Override
    public void onFailed(int code, String msg) {
        activity.goToLogin();
    }
}
