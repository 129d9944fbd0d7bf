/*
 * Handles the reply to an SMS code check. If the reply has ret 0 and a non-empty biz key, it asks
 * the login service for login info using that key and the fragment's verifyBizKey, and
 * SmsLoginResultCallback gets the result. Errors tell the fragment the request failed and show the
 * server message only while the UI can update.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.loginservice.LoginFlow;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;
import com.ximalaya.ting.android.loginservice.model.VerifySmsResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

class VerifySmsCallback implements RequestCallback {

    final SmsVerificationCodeFragment fragment;

    VerifySmsCallback(SmsVerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@Nullable Object response) {
        AppMethodBeat.i(21557);
        // A null response passes the cast and ends in the generic failure toast. Any other type
        // would throw here.
        handleVerifyResponse((VerifySmsResponse) response);
        AppMethodBeat.o(21557);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(21556);
        // The failure is reported even when the UI is gone. Only the toast depends on canUpdateUi.
        fragment.onRequestFailed();
        if (fragment.canUpdateUi()) {
            fragment.showToast(message);
        }
        AppMethodBeat.o(21556);
    }

    public void handleVerifyResponse(@Nullable VerifySmsResponse response) {
        AppMethodBeat.i(21555);
        if (response != null && response.getRet() == 0 && !TextUtils.isEmpty(response.getBizKey())) {

            Map<String, String> param = new HashMap<>();

            // smsKey is the key just returned by the check. bizKey is the one the fragment already
            // held.
            param.put("smsKey", response.getBizKey());
            param.put("bizKey", fragment.verifyBizKey);


            LoginRequest.requestLoginInfo(
                    LoginFlow.getInstance().getService(),
                    param,
                    new SmsLoginResultCallback(fragment));
        } else {
            // A null response, a non-zero ret or an empty biz key all end here with the same retry
            // message.
            fragment.showToast("操作失败,请稍后再试!");
        }
        AppMethodBeat.o(21555);
    }

}
