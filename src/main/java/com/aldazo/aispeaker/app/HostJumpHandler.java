/*
 * Host callbacks for the SDK UI layer: a click only logs its URL through JumpLogger, an order
 * request does nothing, and both boolean callbacks return false.
 */
package com.aldazo.aispeaker.app;

import android.app.Activity;

import com.aldazo.aispeaker.xtzs.utils.JumpLogger;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.web.WebOrderCallback;

class HostJumpHandler implements BaseApp.HostJumpListener {
    final SpeakerApp app;

    HostJumpHandler(SpeakerApp app) {
        this.app = app;
    }

    @Override
    public boolean onClick(String url) {
        JumpLogger.log(url);
        return false;
    }

    /**
     * Ignores the activity, the order and the callback; nothing here invokes the callback.
     */
    @Override
    public void onOrder(Activity activity, XYSpeakerHistory.ListBean.ResponseBean.OrderBean orderBean, WebOrderCallback callback) {
    }

    @Override
    public boolean onWeChatReq(int type, String data) {
        return false;
    }
}
