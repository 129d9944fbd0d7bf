/*
 * Reports the result of switching the microphone to the requested state open. On success it shows
 * a matching toast and re-reads the status of the adapter's selected speaker. On failure it shows
 * the server message and passes open to fragment.setMicSelected.
 */
package com.aldazo.aispeaker.xtzs.ui.setting;

import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.ToastUtil;

/**
 * 开关麦克风的结果；open 为请求的麦克风状态，失败时开关退回原状
 */
class MicStatusCallback extends JsonXYCallback<String> {
    final SettingFragment fragment;
    final boolean open;

    MicStatusCallback(SettingFragment fragment, boolean open) {
        this.fragment = fragment;
        this.open = open;
    }

    @Override
    public void onSucceed(String result) {
        ToastUtil.showToast(open ? "麦克风已开启" : "麦克风已关闭");
        fragment.refreshSpeakerStatus(fragment.speakerListAdapter.getSelectedSpeaker());
    }

    @Override
    public void onFailed(int code, String msg) {
        ToastUtil.showToast(msg);
        fragment.setMicSelected(open);
    }
}
