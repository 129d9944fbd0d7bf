/*
 * Listens for the result of beginner initialization, and in both outcomes asks the activity to
 * check package status before going home. Success passes a ContinueCallback. Failure passes a
 * FailureContinueCallback that carries the error code and message for logging. The vip and
 * interest flags are only logged.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.util.Log;

import com.aldazo.aispeaker.xtzs.ui.newguide.manager.BeginnerInitManager;

class GuideStateCallback implements BeginnerInitManager.BeginnerInitListener {

    final WifiConnectActivity activity;

    GuideStateCallback(WifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitSuccess(boolean vipShowed, boolean interestShowed) {

        Log.d("test_wifi_connect", "vipShowed:" + vipShowed + ", interestShowed:" + interestShowed);
        activity.checkPackageStatus(new ContinueCallback(this));
    }


    /**
     * 接口调用失败回调
     */
    @Override
    public void onFailed(int errorCode, String message) {
        activity.checkPackageStatus(new FailureContinueCallback(this, errorCode, message));
    }
}
