/*
 * Receives the speaker history request's result for HomeActivity and shows the first entry. A
 * failure leaves the home screen as it is.
 */
package com.aldazo.aispeaker.xtzs.ui.home;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.callback.JsonXYCallback;

/**
 * The speaker's latest conversation, shown over the home screen when there is one.
 */
class HomeCoverCallback extends JsonXYCallback<XYSpeakerHistory> {
    final HomeActivity activity;

    HomeCoverCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(XYSpeakerHistory history) {
        // Nothing is shown for a null result, a null list or an empty list; otherwise only the
        // entry at index 0 is shown.
        if (history != null && history.getList() != null && !history.getList().isEmpty()) {
            activity.showSpeakerHistory(history.getList().get(0), false);
        }
    }

    @Override
    public void onFailed(int code, String msg) {
    }
}
