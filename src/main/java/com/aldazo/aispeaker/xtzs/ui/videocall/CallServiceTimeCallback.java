/*
 * Receives the remaining call time as a string and hands it, with the activity, to
 * VideoCallPreActivity.showRemainingTime. A failure is only logged with its code and message.
 */
package com.aldazo.aispeaker.xtzs.ui.videocall;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.sdk.orion.callback.JsonXYCallback;

/**
 * The seconds of call time left this month, shown in the lobby.
 */
class CallServiceTimeCallback extends JsonXYCallback<String> {
    final VideoCallPreActivity activity;

    CallServiceTimeCallback(VideoCallPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(String timeStr) {
        VideoCallPreActivity.showRemainingTime(activity, timeStr);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        LogUtil.d("VideoCallPreActivity", "getCallServiceTime errorCode=" + errorCode + ", errorMsg=" + errorMsg);
    }
}
