/*
 * Callback for the nonce request that comes before verifying an SMS code, and then sends the
 * verification. With a nonce it builds a new map of mobile, code and nonce, signs it and posts it
 * to the verify-SMS URL, with VerifySmsResponseParser decoding the reply for the outer callback.
 * Without a nonce it answers the outer callback at once with a failed VerifySmsResponse. Nonce
 * errors pass through unchanged.
 */
package com.ximalaya.ting.android.loginservice;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ximalaya.ting.android.loginservice.base.HttpClient;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;
import com.ximalaya.ting.android.loginservice.model.VerifySmsResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

final class VerifySmsCallback implements RequestCallback {
    final RequestCallback callback;
    final Map params;
    final HttpClient config;

    VerifySmsCallback(RequestCallback requestCallback, Map map, HttpClient httpClient) {
        this.callback = requestCallback;
        this.params = map;
        this.config = httpClient;
    }

    public void submitVerifySms(@Nullable String nonce) {
        AppMethodBeat.i(2753);
        if (TextUtils.isEmpty(nonce)) {
            // The failure goes out through onSuccess, not onError, as a response with ret -1 and a
            // fixed message, so callers must check ret instead of relying on onError.
            VerifySmsResponse response = new VerifySmsResponse();
            response.setRet(-1);
            response.setMsg("请稍候再试");
            // Unlike onError, this path has no null check, so callback must be non-null here.
            this.callback.onSuccess(response);
            AppMethodBeat.o(2753);
            return;
        }
        Map<String, String> params = new HashMap();
        // Only mobile and code are copied from the caller's map, which must be non-null.
        params.put("mobile", (String) this.params.get("mobile"));
        params.put("code", (String) this.params.get("code"));
        params.put("nonce", nonce);
        // Signing comes after the nonce is added, so the signature covers it.
        params.put("signature", LoginRequest.encryptParams(this.config, params));
        LoginRequest.requestPost(this.config, LoginApi.getInstance().getVerifySmsUrl(), params, this.callback, new VerifySmsResponseParser(this));
        AppMethodBeat.o(2753);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        AppMethodBeat.i(2754);
        if (this.callback != null) {
            this.callback.onError(errorCode, errorMessage);
        }
        AppMethodBeat.o(2754);
    }

    @Override
    public void onSuccess(@Nullable Object object) {
        AppMethodBeat.i(2755);
        submitVerifySms((String) object);
        AppMethodBeat.o(2755);
    }
}
