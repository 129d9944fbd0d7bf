/*
 * Receives the server reply for switching the Midea platform and reports it to
 * MideaSwitchPlatformFragment; the success body is ignored.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import com.sdk.orion.callback.ContentCallBack;

/**
 * 切换美的平台的结果; 两种结果都关闭进度框, 失败时提示原因
 */
class SwitchPlatformCallback extends ContentCallBack<String> {
    final MideaSwitchPlatformFragment fragment;

    SwitchPlatformCallback(MideaSwitchPlatformFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(String result) {
        fragment.dismissProgress();
    }

    @Override
    public void onFailed(int code, String msg) {
        fragment.dismissProgress();
        // The message from the server reply is shown as is.
        fragment.showToast(msg);
    }
}
