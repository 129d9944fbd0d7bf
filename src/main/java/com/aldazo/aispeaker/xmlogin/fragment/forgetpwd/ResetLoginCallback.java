/*
 * Handles the passport's answer to the password reset. Every path first closes the fragment's
 * loading dialog. A success shows a toast and leaves the screen through accessHandleBackPress;
 * anything else becomes a toast through onError.
 */
package com.aldazo.aispeaker.xmlogin.fragment.forgetpwd;

import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.loginservice.ApiResponse;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;

/**
 * Answer to setting the new password: on success the forgotten-password screen closes and the
 * user logs in with the new password.
 */
class ResetLoginCallback implements RequestCallback<ApiResponse> {
    final XmVerifySmsResetPwdFragment fragment;

    ResetLoginCallback(XmVerifySmsResetPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        fragment.dismissLoadingDialog();
        // Only a non-null answer with ret 0 is a successful reset.
        if (response != null && response.getRet() == 0) {
            ToastUtil.showToast("密码重置成功，请重新登录");
            XmVerifySmsResetPwdFragment.accessHandleBackPress(fragment, true);
        } else {
            // A failure takes the same path as a request error. A null answer is reported as code
            // -1 with a fixed retry text; otherwise the passport's ret and message are used.
            onError(response == null ? -1 : response.getRet(), response == null ? "请稍候再试" : response.getMsg());
        }
    }

    @Override
    public void onError(int code, String message) {
        fragment.dismissLoadingDialog();
        // The toast is shown only while the page can still update.
        if (fragment.canUpdateUi()) {
            ToastUtil.showToast(message);
        }
    }
}
