/*
 * Handles the reply to an add request for WakeWordBuildActivity. Success sets switching, stores
 * the returned id as selectedPosition and starts the presenter. Failure goes to the activity's
 * onFail.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import com.sdk.orion.bean.WakeWordBean;
import com.sdk.orion.callback.JsonXYCallback;

/**
 * 唤醒词已添加，音箱开始切换：进度走完后进入预览；切换期间返回键可放弃
 */
class AddWakeWordCallback extends JsonXYCallback<WakeWordBean> {
    final WakeWordBuildActivity activity;

    AddWakeWordCallback(WakeWordBuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(WakeWordBean bean) {
        activity.switching = true;
        // The id from the reply is stored as the selected position, so the new word counts as
        // chosen.
        activity.selectedPosition = bean.getId();
        activity.presenter.start();
    }

    @Override
    public void onFailed(int code, String msg) {
        activity.onFail();
    }
}
