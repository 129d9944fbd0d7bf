package com.aldazo.aispeaker.xtzs.ui.account;

import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.ToastUtil;

/**
 * 退出儿童账号的结果，成功后重新查询状态
 */
class QuitCallback extends JsonXYCallback<String> {
    final XmChildrenFragment fragment;

    QuitCallback(XmChildrenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(String result) {
        ToastUtil.showToast("已退出儿童控制");
        XmChildrenFragment.access$9600(fragment, Constant.getAccessToken());
    }

    @Override
    public void onFailed(int code, String msg) {
        ToastUtil.showToast(msg);
    }
}
