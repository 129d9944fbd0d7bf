/*
 * Handles the wake word check reply for WakeWordBuildActivity. Both outcomes dismiss the loading
 * dialog first. Success passes the candidate list to handleCheckResult, and failure shows the
 * server message as a toast.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import com.sdk.orion.bean.WakeWordCheckBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.ToastUtil;

/**
 * 唤醒词检查结果：关闭加载框，交给新建页处理各个读音
 */
class CheckWakeWordCallback extends JsonXYCallback<WakeWordCheckBean> {
    final WakeWordBuildActivity activity;

    CheckWakeWordCallback(WakeWordBuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(WakeWordCheckBean bean) {
        activity.loadingDialog.dismiss();
        // A null bean reaches handleCheckResult as a null list instead of failing here.
        WakeWordBuildActivity.handleCheckResult(activity, bean == null ? null : bean.getList());
    }

    @Override
    public void onFailed(int code, String msg) {
        activity.loadingDialog.dismiss();
        ToastUtil.showToast(msg);
    }
}
