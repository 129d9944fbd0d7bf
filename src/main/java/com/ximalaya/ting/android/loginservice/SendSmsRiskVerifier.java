/*
 * Callback for the nonce request that comes before sending an SMS code. On success it takes the
 * nonce, picks a risk scene id from the biz type, and starts RiskVerifyManager verification with a
 * SendSmsRiskCallback that later sends the SMS request. That callback reads this object's
 * callback, bizType, params and config, so these are set at construction and stay fixed. Nonce
 * errors are forwarded to the outer callback.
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

final class SendSmsRiskVerifier implements RequestCallback {
    final RequestCallback callback;
    /**
     * Chooses the risk scene id here and is also sent as the biz parameter of the SMS request.
     */
    final int bizType;
    final FragmentActivity activity;
    final Map params;
    final HttpClient config;

    SendSmsRiskVerifier(RequestCallback requestCallback, int i, FragmentActivity activity, Map map, HttpClient httpClient) {
        this.callback = requestCallback;
        this.bizType = i;
        this.activity = activity;
        this.params = map;
        this.config = httpClient;
    }

    public void submitSendSmsRisk(@Nullable String nonce) {
        AppMethodBeat.i(4306);
        if (TextUtils.isEmpty(nonce)) {
            // With an empty nonce no verification starts, and the outer callback gets
            // LoginRequest.replyRetryLaterInfo, not the replyRetryLaterResponse that the login
            // callbacks use.
            LoginRequest.replyRetryLaterInfo(this.callback);
            AppMethodBeat.o(4306);
            return;
        }
        // risk scene id depends on the biz type; unknown types keep 0
        long biz = 0L;
        switch (this.bizType) {
            case 1:
                biz = RiskSceneConfig.getInstance().getBiz1SceneId();
                break;
            // Types 2 and 3 share one scene id, so bizType 2 and bizType 3 both use
            // getBiz2And3SceneId.
            case 2:
                biz = RiskSceneConfig.getInstance().getBiz2And3SceneId();
                break;
            case 3:
                biz = RiskSceneConfig.getInstance().getBiz2And3SceneId();
                break;
            case 4:
                biz = RiskSceneConfig.getInstance().getBiz4SceneId();
                break;
            case 5:
                biz = RiskSceneConfig.getInstance().getBiz5SceneId();
                break;
        }
        // startVerify is called even with the 0 scene id, so an unlisted bizType such as 7 still
        // goes through verification.
        RiskVerifyManager.getInstance().startVerify(this.activity, biz, new SendSmsRiskCallback(this, nonce));
        AppMethodBeat.o(4306);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        AppMethodBeat.i(4308);
        if (this.callback != null) {
            this.callback.onError(errorCode, errorMessage);
        }
        AppMethodBeat.o(4308);
    }

    @Override
    public void onSuccess(@Nullable Object object) {
        AppMethodBeat.i(4310);
        submitSendSmsRisk((String) object);
        AppMethodBeat.o(4310);
    }
}
