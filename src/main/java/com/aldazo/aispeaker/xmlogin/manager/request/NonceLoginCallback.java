package com.aldazo.aispeaker.xmlogin.manager.request;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ximalaya.ting.android.loginservice.LoginApi;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * Second step of setting a password: it receives a nonce, then sends the signed set-password
 * request.
 */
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
    public void onError(int i, String str) {
        AppMethodBeat.i(8938);
        if (this.delegate != null) {
            this.delegate.onError(i, str);
        }
        AppMethodBeat.o(8938);
    }

    public void onNonceReceived(@Nullable String str) {
        AppMethodBeat.i(8937);
        // A null or empty nonce ends the flow with a retry-later response delivered through
        // onSuccess, not onError.
        if (TextUtils.isEmpty(str)) {
            LoginRequestHelper.notifyRetryLater(this.delegate);
        } else {
            // Only newPwd, smsKey and the nonce are signed and sent. Other entries of params are
            // dropped.
            Map hashMap = new HashMap();
            hashMap.put("newPwd", this.params.get("newPwd"));
            hashMap.put("smsKey", this.params.get("smsKey"));
            hashMap.put("nonce", str);
            // The signature is computed before it is put, so it covers exactly those three
            // entries.
            hashMap.put("signature", LoginRequestHelper.encryptParams(this.context, hashMap));
            LoginRequest.requestPost(this.context, LoginApi.getInstance().getSetPasswordUrl(), hashMap, this.delegate, new GsonResponseParser(this));
        }
        AppMethodBeat.o(8937);
    }

    @Override
    public void onSuccess(@Nullable Object obj) {
        AppMethodBeat.i(8939);
        // The cast expects a String nonce, and other types throw ClassCastException.
        onNonceReceived((String) obj);
        AppMethodBeat.o(8939);
    }
}
