/*
 * Forwards each successful status poll result to SettingFragment.onSpeakerStatus. Failed polls are
 * ignored, so the page keeps the last status it received.
 */
package com.aldazo.aispeaker.xtzs.ui.setting;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;

/**
 * 音箱状态轮询的结果，设置页打开期间随之更新
 */
class SpeakerStatusChangeCallback implements OrionISpeakerStatusCallback {
    final SettingFragment fragment;

    SpeakerStatusChangeCallback(SettingFragment fragment) {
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
