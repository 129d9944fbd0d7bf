/*
 * On both success and error, clears the fragment's isRequesting flag and loading dialog first, so
 * another request can start even after the page is gone. Later UI work happens only while
 * canUpdateUi holds.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.loginservice.ApiResponse;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;

/**
 * Answer to the bind page's code request: once sent, the page asks for the code.
 */
class SendCodeCallback implements RequestCallback<ApiResponse> {
    final GetAndVerifySmsCodeFragment fragment;

    SendCodeCallback(GetAndVerifySmsCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        fragment.isRequesting = false;
        fragment.dismissLoadingDialog();
        if (!fragment.canUpdateUi()) {
            return;
        }
        // A ret of 0 means the code was sent. Any other ret is toasted with the server's message.
        // A null response gets a fixed message.
        if (response != null && response.getRet() == 0) {
            fragment.initVerifyCodeView();
        } else {
            ToastUtil.showToast(response == null ? "获取验证码失败" : response.getMsg());
        }
    }

    @Override
    public void onError(int code, String message) {
        fragment.isRequesting = false;
        fragment.dismissLoadingDialog();
        if (fragment.canUpdateUi()) {
            ToastUtil.showToast(message);
        }
    }
}
