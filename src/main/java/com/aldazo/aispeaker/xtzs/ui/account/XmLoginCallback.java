/*
 * Shows a toast with the result of a children-account request. On success it re-queries the login
 * status with the current access token so the screen follows the change; on failure only the
 * server's message is shown.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.ToastUtil;

/**
 * 音箱登录儿童账号的结果，成功后重新查询状态
 */
class XmLoginCallback extends JsonXYCallback<String> {
    final XmChildrenFragment fragment;
    private final String doneMessage;

    XmLoginCallback(XmChildrenFragment fragment) {
        this(fragment, "登录成功");
    }

    XmLoginCallback(XmChildrenFragment fragment, String doneMessage) {
        this.fragment = fragment;
        this.doneMessage = doneMessage;
    }

    @Override
    public void onSucceed(String result) {
        ToastUtil.showToast(doneMessage);
        XmChildrenFragment.queryLoginStatus(fragment, Constant.getAccessToken());
    }

    @Override
    public void onFailed(int code, String msg) {
        ToastUtil.showToast(msg);
    }
}
