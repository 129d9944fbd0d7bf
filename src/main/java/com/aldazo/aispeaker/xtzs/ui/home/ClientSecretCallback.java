package com.aldazo.aispeaker.xtzs.ui.home;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.sdk.orion.callback.JsonXYCallback;

/**
 * The app's client secret fetched at each home start; the SDK keeps it for its own requests.
 */
class ClientSecretCallback extends JsonXYCallback<String> {
    final HomeActivity activity;

    ClientSecretCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(String secret) {
        LogUtil.d(HomeActivity.TAG, "getAppClientSecret succeed");
    }

    @Override
    public void onFailed(int code, String msg) {
        LogUtil.d(HomeActivity.TAG, "getAppClientSecret failed: " + code + ", " + msg);
    }
}
