/*
 * Handles the reply to a delete request on WakeWordPreviewActivity. Both outcomes dismiss the
 * loading dialog first. Success starts progressHelper, and failure calls onFail.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import com.sdk.orion.bean.WakeWordOperateStatusBean;
import com.sdk.orion.callback.JsonXYCallback;

/**
 * 删除已下发：音箱换回其他唤醒词期间显示进度，走完后回到列表
 */
class DeleteCallback extends JsonXYCallback<WakeWordOperateStatusBean> {
    final WakeWordPreviewActivity activity;

    DeleteCallback(WakeWordPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(WakeWordOperateStatusBean bean) {
        activity.loadingDialog.dismiss();
        // The switching flag and the copied id are set before progress starts, so they are in
        // place while it runs.
        activity.switching = true;
        activity.pendingWakeWordId = activity.wakeWordId;
        if (activity.shadeLayout != null) {
            }
        activity.progressHelper.start();
    }

    @Override
    public void onFailed(int code, String msg) {
        activity.loadingDialog.dismiss();
        activity.onFail();
    }
}
