/*
 * Receives the outcome of the SMS risk check started by SendSmsRiskVerifier and then sends the SMS
 * request. A success token becomes fdsOtp. A failure of type 2 is posted to
 * LoginRequest.mainHandler as an ErrorDispatchRunnable and nothing is sent, while any other
 * failure sends without a token. Mobile, send type, biz type, client and result callback come from
 * the parent verifier, and AuthResponseParser reads the reply.
 */
package com.ximalaya.ting.android.loginservice;

import android.text.TextUtils;

import com.ximalaya.ting.android.tool.risk.RiskVerifyListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

class SendSmsRiskCallback implements RiskVerifyListener {
    final SendSmsRiskVerifier parent;
    final String nonce;

    SendSmsRiskCallback(SendSmsRiskVerifier sendSmsRiskVerifier, String nonce) {
        this.parent = sendSmsRiskVerifier;
        this.nonce = nonce;
    }

    @Override
    public void onSuccess(String token) {
        AppMethodBeat.i(4285);
        submitSendSms(token);
        AppMethodBeat.o(4285);
    }

    @Override
    public void onFail(int type, String message) {
        AppMethodBeat.i(4288);
        if (2 == type) {
            LoginRequest.mainHandler.post(new ErrorDispatchRunnable(this, type, message));
            AppMethodBeat.o(4288);
            return;
        }
        // any other failure still sends the SMS request, only without the risk token
        submitSendSms(null);
        AppMethodBeat.o(4288);
    }

    private void submitSendSms(String fdsOtp) {
        AppMethodBeat.i(4291);
        // A new map, so the parent's map is never altered and only these keys are signed.
        Map<String, String> params = new HashMap();
        if (this.parent.params != null) {
            params.put("mobile", (String) this.parent.params.get("mobile"));
            params.put("sendType", (String) this.parent.params.get("sendType"));
        }
        params.put("nonce", this.nonce);
        if (!TextUtils.isEmpty(fdsOtp)) {
            params.put("fdsOtp", fdsOtp);
        }
        // bizType is sent as its decimal string; for example, 3 becomes "3".
        params.put("biz", this.parent.bizType + "");
        // Must follow every put, including biz and fdsOtp, so the signature covers them all.
        params.put("signature", LoginRequest.encryptParams(this.parent.config, params));
        LoginRequest.requestPost(this.parent.config, LoginApi.getInstance().getSendSmsUrl(), params, this.parent.callback, new AuthResponseParser(this));
        AppMethodBeat.o(4291);
    }
}
