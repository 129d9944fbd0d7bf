/*
 * Passes a fetched speaker status to SettingFragment.onSpeakerStatus, the same handler the polling
 * callback uses. A failed fetch is ignored, and the mic and battery display stay as they were.
 */
package com.aldazo.aispeaker.xtzs.ui.setting;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonXYCallback;

/**
 * 设置页拉取的音箱状态：麦克风开关与电量显示随之更新
 */
class SpeakerStatusListener extends JsonXYCallback<SpeakerStatus> {
    final SettingFragment fragment;

    SpeakerStatusListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(SpeakerStatus status) {
        fragment.onSpeakerStatus(status);
    }

    @Override
    public void onFailed(int code, String msg) {
    }
}
