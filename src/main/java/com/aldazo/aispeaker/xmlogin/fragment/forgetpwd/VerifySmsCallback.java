/*
 * Checks the passport's answer to the code check. On success it passes the password and the
 * returned bizKey on to the reset step through accessHandleResetResult. Failures end in onError,
 * which closes the loading dialog and shows a toast.
 */
package com.aldazo.aispeaker.xmlogin.fragment.forgetpwd;

import android.text.TextUtils;

import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;
import com.ximalaya.ting.android.loginservice.model.VerifySmsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Answer to the reset page's code check: the key for a right code goes on with the new password
 * to set it.
 */
class VerifySmsCallback implements RequestCallback<VerifySmsResponse> {
    final XmVerifySmsResetPwdFragment fragment;
    /**
     * The new password as it was typed when the check started. It is sent with the reset, not read
     * again from the field.
     */
    final String password;

    VerifySmsCallback(XmVerifySmsResetPwdFragment fragment, String password) {
        this.fragment = fragment;
        this.password = password;
    }

    @Override
    public void onSuccess(VerifySmsResponse response) {
        // A ret 0 answer with an empty bizKey also counts as a failure. Without a key, the reset
        // cannot be sent.
        if (response == null || response.getRet() != 0 || TextUtils.isEmpty(response.getBizKey())) {
            // For example, ret 0 with an empty key calls onError(0, message). A null answer calls
            // onError(-1, fixed text).
            onError(response == null ? -1 : response.getRet(), response == null ? "操作失败,请稍后再试!" : response.getMsg());
            return;
        }
        // The loading dialog stays open here, because the reset request follows at once and its
        // callback closes the dialog.
        Map<String, String> params = new HashMap<>();
        params.put("newPwd", password);
        params.put("smsKey", response.getBizKey());
        XmVerifySmsResetPwdFragment.accessHandleResetResult(fragment, params);
    }

    @Override
    public void onError(int code, String message) {
        fragment.dismissLoadingDialog();
        if (fragment.canUpdateUi()) {
            ToastUtil.showToast(message);
        }
    }
}
