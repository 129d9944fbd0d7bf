/*
 * Delivers the wake word list to WakeWordFragment. Success stops the refresh, gives the list to
 * the adapter and shows the content view. Failure stops the refresh and shows the message as a
 * toast.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import com.sdk.orion.bean.WakeWordBean;
import com.sdk.orion.callback.JsonXYCallback;

import java.util.List;

/**
 * 唤醒词列表：停止下拉刷新并显示列表
 */
class WakeWordListCallback extends JsonXYCallback<List<WakeWordBean>> {
    final WakeWordFragment fragment;

    WakeWordListCallback(WakeWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(List<WakeWordBean> list) {
        // A reply that arrives after the fragment's view is gone is dropped, so no view work is
        // done on a detached fragment.
        if (fragment.getView() == null) {
            return;
        }
        fragment.stopLoad();
        fragment.adapter.setData(list);
        fragment.showContentView();
    }

    @Override
    public void onFailed(int code, String msg) {
        if (fragment.getView() == null) {
            return;
        }
        fragment.stopLoad();
        fragment.showToast(msg);
    }
}
