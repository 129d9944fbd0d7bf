/*
 * Callback for the nonce request of an SMS-code login that then performs the login. onSuccess
 * treats its result as the nonce. submitSmsLogin copies mobile and smsKey from the caller's map
 * into a new map, adds the nonce, signs it with LoginRequest.encryptParams and posts it to the SMS
 * login URL. SmsLoginInfoParser decodes the reply for the outer callback, which also receives
 * nonce errors.
 */
package com.ximalaya.ting.android.loginservice;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ximalaya.ting.android.loginservice.base.HttpClient;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

final class SmsLoginCallback implements RequestCallback {
    final RequestCallback callback;
    final Map params;
    final HttpClient config;

    SmsLoginCallback(RequestCallback requestCallback, Map map, HttpClient httpClient) {
        this.callback = requestCallback;
        this.params = map;
        this.config = httpClient;
    }

    public void submitSmsLogin(@Nullable String nonce) {
        AppMethodBeat.i(3127);
        if (TextUtils.isEmpty(nonce)) {
            // With no nonce there is no request; the outer callback receives the retry-later reply
            // instead.
            LoginRequest.replyRetryLaterResponse(this.callback);
            AppMethodBeat.o(3127);
            return;
        }
        Map<String, String> params = new HashMap();
        // params is read without a null check, so it must be non-null whenever a nonce arrives,
        // and its values must be Strings or the cast throws.
        params.put("mobile", (String) this.params.get("mobile"));
        params.put("smsKey", (String) this.params.get("smsKey"));
        params.put("nonce", nonce);
        // Signed after the nonce is added, so the signature covers mobile, smsKey and nonce.
        params.put("signature", LoginRequest.encryptParams(this.config, params));
        LoginRequest.requestPost(this.config, LoginApi.getInstance().getSmsLoginUrl(), params, this.callback, new SmsLoginInfoParser(this));
        AppMethodBeat.o(3127);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        AppMethodBeat.i(3129);
        if (this.callback != null) {
            this.callback.onError(errorCode, errorMessage);
        }
        AppMethodBeat.o(3129);
    }

    @Override
    public void onSuccess(@Nullable Object object) {
        AppMethodBeat.i(3132);
        submitSmsLogin((String) object);
        AppMethodBeat.o(3132);
    }
}
