/*
 * Chains two requests: the code check, then requestLoginInfo with the smsKey the check returns and
 * the page's bizKey. A failure in either step, or a check without a usable answer, ends in
 * onError. onError closes the loading dialog and, while the page can update, marks the hint and
 * toasts the message. On the success path the loading dialog stays up across both steps until the
 * login finishes.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import android.text.TextUtils;

import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.LoginFlow;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;
import com.ximalaya.ting.android.loginservice.model.VerifySmsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Answer to the bind page's code check. A right code binds the number to the account that is
 * waiting for it (its bizKey), which logs the account in; a wrong one is shown in the hint.
 */
class VerifyCodeCallback implements RequestCallback<VerifySmsResponse> {
    final GetAndVerifySmsCodeFragment fragment;

    VerifyCodeCallback(GetAndVerifySmsCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(VerifySmsResponse response) {
        // A ret of 0 with an empty bizKey still fails, because the login needs that key. A null
        // response is reported as code -1 with a fixed message.
        if (response == null || response.getRet() != 0 || TextUtils.isEmpty(response.getBizKey())) {
            onError(response == null ? -1 : response.getRet(), response == null ? "操作失败,请稍后再试!" : response.getMsg());
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The check's bizKey is sent as smsKey. The fragment's own bizKey names the account
        // waiting for the number.
        params.put("smsKey", response.getBizKey());
        params.put("bizKey", fragment.bizKey);
        LoginRequest.requestLoginInfo(LoginFlow.getInstance().getService(), params, new RequestCallback<LoginInfoModelNew>() {
            @Override
            public void onSuccess(LoginInfoModelNew loginInfo) {
                fragment.dismissLoadingDialog();
                fragment.finishLogin(loginInfo, true);
            }

            @Override
            public void onError(int code, String message) {
                // Qualified with VerifyCodeCallback.this because the anonymous callback has its
                // own onError. This routes login failures into the same handling as a failed
                // check.
                VerifyCodeCallback.this.onError(code, message);
            }
        });
    }

    @Override
    public void onError(int code, String message) {
        fragment.dismissLoadingDialog();
        if (fragment.canUpdateUi()) {
            fragment.updateVerifyHint(-1);
            ToastUtil.showToast(message);
        }
    }
}
