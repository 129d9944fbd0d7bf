/*
 * Callback for the nonce request of an account login that puts a risk check before the login.
 * onSuccess casts its result to the nonce, and checkRisk starts RiskVerifyManager verification for
 * the login scene with a RiskTokenCallback that carries that nonce. That RiskTokenCallback later
 * reads this object's fields to build and send the login. Nonce errors go straight to the outer
 * callback.
 */
package com.ximalaya.ting.android.loginservice;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.ximalaya.ting.android.loginservice.base.HttpClient;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;
import com.ximalaya.ting.android.tool.risk.RiskVerifyManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

final class RiskVerifyCallback implements RequestCallback {
    final RequestCallback callback;
    /**
     * Passed to startVerify as the host of the verification step.
     */
    final FragmentActivity activity;
    final Map params;
    final HttpClient config;

    RiskVerifyCallback(RequestCallback requestCallback, FragmentActivity activity, Map map, HttpClient httpClient) {
        this.callback = requestCallback;
        this.activity = activity;
        this.params = map;
        this.config = httpClient;
    }

    public void checkRisk(@Nullable String nonce) {
        AppMethodBeat.i(795);
        // Without a nonce the risk check is skipped, and the outer callback receives the
        // retry-later reply.
        if (TextUtils.isEmpty(nonce)) {
            LoginRequest.replyRetryLaterResponse(this.callback);
            AppMethodBeat.o(795);
            return;
        }
        RiskVerifyManager.getInstance().startVerify(this.activity, RiskSceneConfig.getInstance().getLoginSceneId(), new RiskTokenCallback(this, nonce));
        AppMethodBeat.o(795);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        AppMethodBeat.i(799);
        // A null outer callback means the error is dropped.
        if (this.callback != null) {
            this.callback.onError(errorCode, errorMessage);
        }
        AppMethodBeat.o(799);
    }

    @Override
    public void onSuccess(@Nullable Object object) {
        AppMethodBeat.i(802);
        checkRisk((String) object);
        AppMethodBeat.o(802);
    }
}
