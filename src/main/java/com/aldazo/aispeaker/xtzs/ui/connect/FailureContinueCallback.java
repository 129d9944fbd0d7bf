/*
 * The step used after beginner initialization has failed. Once checkPackageStatus completes, it
 * logs the stored error code and message. It then navigates the activity home, the same way as the
 * success path.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.util.Log;

class FailureContinueCallback implements WifiConnectActivity.ConnectCompleteCallback {

    final GuideStateCallback owner;
    final int code;
    final String msg;

   FailureContinueCallback(GuideStateCallback owner, int code, String msg) {
        this.owner = owner;
        this.code = code;
        this.msg = msg;
    }

    @Override
    public void onComplete() {
        Log.d("test_wifi_connect", "onFailed code : " + code + ", msg" + msg);
        owner.activity.navigateToHome();
    }
}
