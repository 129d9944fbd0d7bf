package com.aldazo.aispeaker.xtzs.ui.connect;

import android.util.Log;

import com.sdk.orion.bean.PackageGetBean;
import com.sdk.orion.callback.JsonXYCallback;

/**
 * The speaker's gift package status is only logged; either outcome completes the step, so the
 * flow goes on to the home screen.
 */
class PackageStatusCallback extends JsonXYCallback<PackageGetBean> {
    final WifiConnectActivity activity;
    final WifiConnectActivity.ConnectCompleteCallback callback;

    PackageStatusCallback(WifiConnectActivity activity, WifiConnectActivity.ConnectCompleteCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSucceed(PackageGetBean bean) {
        Log.d("test_wifi_connect", "package status: " + (bean == null ? null : bean.getStatus()));
        callback.onComplete();
    }

    @Override
    public void onFailed(int code, String msg) {
        Log.d("test_wifi_connect", "package status failed: " + code + ", " + msg);
        callback.onComplete();
    }
}
