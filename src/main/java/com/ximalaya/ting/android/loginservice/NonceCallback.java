package com.ximalaya.ting.android.loginservice;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ximalaya.ting.android.loginservice.base.RequestCallback;
import com.ximalaya.ting.android.loginservice.base.HttpClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * Second step of SMS login: once a nonce arrives, it signs and posts a fresh request built from
 * the bizKey and smsKey of the original params.
 */
final class NonceCallback implements RequestCallback {

    final Map params;
    final RequestCallback delegate;
    final HttpClient client;

    NonceCallback(RequestCallback callback, Map params, HttpClient httpClient) {
        this.delegate = callback;
        this.params = params;
        this.client = httpClient;
    }

    public void onNonce(@Nullable String nonce) {
        AppMethodBeat.i(5045);
        // A null or empty nonce never reaches the login request; the delegate gets the retry-later
        // reply instead.
        if(TextUtils.isEmpty(nonce)) {
            LoginRequest.replyRetryLaterResponse(delegate);
        } else {
            Map map = new HashMap();
            // A plain SMS login has no pending login (bizKey) to finish; a missing key is left
            // out rather than signed as "null", which the passport would never receive.
            if (this.params.get("bizKey") != null) {
                map.put("bizKey", this.params.get("bizKey"));
            }
            map.put("smsKey", this.params.get("smsKey"));
            map.put("nonce", nonce);
            // The signature covers only bizKey (when there is one), smsKey and nonce. It is added after signing, so it
            // is not part of its own input.
            String signature = LoginRequest.encryptParams(this.client, map);
            map.put("signature", signature);
            LoginRequest.requestPost(this.client, LoginApi.getInstance().getSmsLoginUrl(), map, this.delegate, new PasswordLoginResultParser(this));
        }
        AppMethodBeat.o(5045);
    }

    @Override
    public void onError(int i, String s) {
        AppMethodBeat.i(5048);
        if(this.delegate != null) {
            this.delegate.onError(i, s);
        }
        AppMethodBeat.o(5048);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(5049);
        // The result must be a String or null; any other type throws ClassCastException here.
        this.onNonce((String)result);
        AppMethodBeat.o(5049);
    }
}
