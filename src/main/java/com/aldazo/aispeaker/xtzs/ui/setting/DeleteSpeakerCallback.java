/*
 * Reports the result of unbinding a speaker. Success hands control to
 * SettingFragment.onSpeakerDeleted; failure only shows the server's message as a toast and leaves
 * the fragment unchanged.
 */
package com.aldazo.aispeaker.xtzs.ui.setting;

import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.ToastUtil;

/**
 * 解绑音箱的结果
 */
class DeleteSpeakerCallback extends JsonXYCallback<String> {
    final SettingFragment fragment;

    DeleteSpeakerCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(String result) {
        fragment.onSpeakerDeleted();
    }

    @Override
    public void onFailed(int code, String msg) {
        ToastUtil.showToast(msg);
    }
}
