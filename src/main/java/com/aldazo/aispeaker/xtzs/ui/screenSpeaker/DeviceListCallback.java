/*
 * Handles the speaker-list request made after authorization succeeds. It reports success or
 * failure to the config state manager and caches the list on success. Both paths then call
 * waitGuideComplete, so guide resolution and the complete button proceed whether or not the list
 * loaded.
 */
package com.aldazo.aispeaker.xtzs.ui.screenSpeaker;

import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.config.state.ConfigStateManager;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;

import java.util.List;

class DeviceListCallback extends XYDeviceListCallBack {
    final ScreenAuthorizationActivity activity;

    DeviceListCallback(ScreenAuthorizationActivity screenAuthorizationActivity) {
        this.activity = screenAuthorizationActivity;
    }

    @Override
    public void onFailed(int i, String s) {
        LogUtil.e("ScreenAuthorizationActivity", "getSpeakerList onFailed i: " + i + ", msg: " + s);
        ConfigStateManager.reportSpeakerList("", "失败", s);
        activity.waitGuideComplete();
    }

    @Override
    public void onResponse(List<SpeakerInfo> data) {
        ConfigStateManager.reportSpeakerList("", "成功", "");
        // A storage error is only printed, so it cannot block the guide step that follows.
        try {
            AccountStore.setSpeakerList(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("ScreenAuthorizationActivity", "getSpeakerList onSucceed ");

        activity.waitGuideComplete();
    }
}
