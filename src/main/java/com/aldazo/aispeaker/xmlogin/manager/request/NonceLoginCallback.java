/*
 * Callback for the session-token request started by LoginRequestHelper.loginWithPassword. On
 * success the response is cast to String and used as a nonce. An empty or null nonce gets a
 * retry-later reply. Otherwise a new map holding newPwd, smsKey and the nonce is signed and posted
 * to the set-password URL; the reply is parsed by GsonResponseParser and sent to the original
 * callback. Errors pass straight to the original callback.
 */
package com.aldazo.aispeaker.xmlogin.manager.request;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ximalaya.ting.android.loginservice.LoginApi;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

final class NonceLoginCallback implements com.ximalaya.ting.android.loginservice.base.RequestCallback {
    final com.ximalaya.ting.android.loginservice.base.RequestCallback delegate;

    final Map params;

    final com.ximalaya.ting.android.loginservice.base.HttpClient context;


    NonceLoginCallback(com.ximalaya.ting.android.loginservice.base.RequestCallback requestCallback, Map map, com.ximalaya.ting.android.loginservice.base.HttpClient httpClient) {
        this.delegate = requestCallback;
        this.params = map;
        this.context = httpClient;
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(8938);
        if (this.delegate != null) {
            this.delegate.onError(code, message);
        }
        AppMethodBeat.o(8938);
    }

    public void onNonceReceived(@Nullable String nonce) {
        AppMethodBeat.i(8937);
        if (TextUtils.isEmpty(nonce)) {
            LoginRequestHelper.notifyRetryLater(this.delegate);
        } else {
            Map requestParams = new HashMap();
            requestParams.put("newPwd", this.params.get("newPwd"));
            requestParams.put("smsKey", this.params.get("smsKey"));
            requestParams.put("nonce", nonce);
            // The signature covers the three fields put above, so it must be computed after them,
            // and it is not itself part of the signed set.
            requestParams.put("signature", LoginRequestHelper.encryptParams(this.context, requestParams));
            LoginRequest.requestPost(this.context, LoginApi.getInstance().getSetPasswordUrl(), requestParams, this.delegate, new GsonResponseParser(this));
        }
        AppMethodBeat.o(8937);
    }

    @Override
    public void onSuccess(@Nullable Object response) {
        AppMethodBeat.i(8939);
        onNonceReceived((String) response);
        AppMethodBeat.o(8939);
    }
}
