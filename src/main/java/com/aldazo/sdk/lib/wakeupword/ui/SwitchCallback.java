/*
 * Handles the reply to a switch request on WakeWordFragment. Both paths check getView first, so
 * nothing runs once the fragment's view is gone.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import com.sdk.orion.bean.WakeWordOperateStatusBean;
import com.sdk.orion.callback.JsonXYCallback;

/**
 * 切换已下发，音箱开始切换：显示进度，切换期间返回键可放弃
 */
class SwitchCallback extends JsonXYCallback<WakeWordOperateStatusBean> {
    final WakeWordFragment fragment;

    SwitchCallback(WakeWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(WakeWordOperateStatusBean bean) {
        if (fragment.getView() == null) {
            return;
        }
        // The flag is set before progress starts. ItemClickHandler ignores taps while it is true.
        fragment.switchingWakeWord = true;
        fragment.progressHelper.start();
    }

    @Override
    public void onFailed(int code, String msg) {
        if (fragment.getView() != null) {
            fragment.onFail();
        }
    }
}
