/*
 * Acts as the callback for a nonce request and then sends the password login itself. onSuccess
 * receives the nonce as a String, adds it to the caller's parameter map, signs the map with
 * LoginRequest.encryptParams and posts it to the login URL, with LoginResponseParser reading the
 * reply. Errors from the nonce step are forwarded unchanged to the outer callback, which also
 * receives the login result.
 */
package com.ximalaya.ting.android.loginservice;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ximalaya.ting.android.loginservice.base.HttpClient;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

final class PasswordLoginCallback implements RequestCallback {
    final RequestCallback callback;
    final Map params;
    final HttpClient config;

    PasswordLoginCallback(RequestCallback requestCallback, Map map, HttpClient httpClient) {
        this.callback = requestCallback;
        this.params = map;
        this.config = httpClient;
    }

    public void submitPasswordLogin(@Nullable String nonce) {
        AppMethodBeat.i(4329);
        // With a null or empty nonce no request is sent; the outer callback gets the retry-later
        // reply instead.
        if (TextUtils.isEmpty(nonce)) {
            LoginRequest.replyRetryLaterResponse(this.callback);
            AppMethodBeat.o(4329);
            return;
        }
        // Writes into the caller's map rather than a copy. The nonce must be put before signing so
        // that the signature covers it, and with a null map nothing is signed.
        if (this.params != null) {
            this.params.put("nonce", nonce);
            this.params.put("signature", LoginRequest.encryptParams(this.config, this.params));
        }
        LoginRequest.requestPost(this.config, LoginApi.getInstance().getLoginUrl(), this.params, this.callback, new LoginResponseParser(this));
        AppMethodBeat.o(4329);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        AppMethodBeat.i(4334);
        if (this.callback != null) {
            this.callback.onError(errorCode, errorMessage);
        }
        AppMethodBeat.o(4334);
    }

    @Override
    public void onSuccess(@Nullable Object object) {
        AppMethodBeat.i(4338);
        // The result is taken to be a String nonce; any other type throws ClassCastException.
        submitPasswordLogin((String) object);
        AppMethodBeat.o(4338);
    }
}
