/*
 * Checks the reply of an SMS code verification and, when it holds a business key, starts a mobile
 * login with that key and the typed mobile number. Failures of the request or of the reply go to
 * the listener as a LoginError. The follow-up login reports back through a holder wrapping this
 * callback.
 */
package com.ximalaya.ting.android.loginservice;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;
import com.ximalaya.ting.android.loginservice.model.VerifySmsResponse;

import java.util.HashMap;
import java.util.Map;

class SmsVerifyCallback implements RequestCallback<VerifySmsResponse> {
    final XmLoginInfo.InputLoginInfo inputInfo;
    final LoginFlow flow;
    final LoginListener callback;
    final XmLoginInfo loginInfo;

    SmsVerifyCallback(LoginFlow flow, XmLoginInfo.InputLoginInfo inputInfo, LoginListener callback, XmLoginInfo loginInfo) {
        this.flow = flow;
        this.inputInfo = inputInfo;
        this.callback = callback;
        this.loginInfo = loginInfo;
    }

    @Override
    public void onSuccess(@Nullable VerifySmsResponse response) {
        handleVerifyResponse(response);
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onLoginFailed(new LoginError(code, message));
        }
    }

    public void handleVerifyResponse(@Nullable VerifySmsResponse response) {
        // Fails on a null reply, a non-zero ret or an empty biz key. For example, ret 0 with an
        // empty key reports code 0 with the reply's msg, or the fixed default when msg is empty.
        if (response == null || response.getRet() != 0 || TextUtils.isEmpty(response.getBizKey())) {
            if (callback != null) {
                String defaultError = "服务端错误";
                if (response != null) {
                    callback.onLoginFailed(new LoginError(response.getRet(), TextUtils.isEmpty(response.getMsg()) ? defaultError : response.getMsg()));
                } else {
                    callback.onLoginFailed(new LoginError(-1, defaultError));
                }
            }
            return;
        }

        //发起登录
        Map<String, String> params = new HashMap<>();
        // A fresh map is needed because requestMobileLogin encrypts the mobile entry in place.
        params.put("mobile", inputInfo.getName());
        params.put("smsKey", response.getBizKey());
        LoginRequest.requestMobileLogin(flow.httpClient, params, new LoginHolderCallback(this));
    }
}
