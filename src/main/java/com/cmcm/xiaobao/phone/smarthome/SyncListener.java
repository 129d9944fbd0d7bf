/*
 * Callback for a device sync that reports the outcome to SubSmarthomeFragment by working directly
 * on its syncing flag, its handler and its refresh view.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.base.SyncException;
import com.cmcm.xiaobao.phone.smarthome.base.TaskCallback;

/**
 * 同步结束: 清除同步中的标记和超时消息, 收起下拉刷新; 成功后重新请求设备列表
 */
class SyncListener implements TaskCallback<Object> {
    final SubSmarthomeFragment fragment;

    SyncListener(SubSmarthomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs first in both outcomes, so the fragment is no longer marked as syncing before the
     * reload or the toast.
     */
    private void finish() {
        fragment.syncing = false;
        fragment.handler.removeMessages(100);
        fragment.finishRefresh();
    }

    @Override
    public void onSuccess(Object data) {
        finish();
        fragment.requestDeviceList(false);
    }

    @Override
    public void onError(Exception e) {
        finish();
        // A sync that had nothing to do is not a failure.
        if (e instanceof SyncException && ((SyncException) e).getCode() != SyncException.ERR_SDK_NO_NEED_SYNC) {
            // Errors that are not SyncException show nothing, because only SyncException supplies
            // tips to show.
            fragment.showToast(((SyncException) e).getTips());
        }
    }
}
