/*
 * Receives the outcome of the login risk check started by RiskVerifyCallback and then submits the
 * account login. A token from a success is sent as fdsOtp. A failure of type 2 is posted to
 * LoginRequest.mainHandler as an AccountLoginErrorRunnable and ends the flow, while other failure
 * types still submit, without a token. The account, password, client and result callback all come
 * from the parent RiskVerifyCallback.
 */
package com.ximalaya.ting.android.loginservice;

import android.text.TextUtils;

import com.ximalaya.ting.android.tool.risk.RiskVerifyListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

class RiskTokenCallback implements RiskVerifyListener {
    final RiskVerifyCallback parent;
    /**
     * The nonce fetched before verification started; it goes into every login request this
     * instance sends.
     */
    final String nonce;

    RiskTokenCallback(RiskVerifyCallback riskVerifyCallback, String nonce) {
        this.parent = riskVerifyCallback;
        this.nonce = nonce;
    }

    @Override
    public void onSuccess(String token) {
        AppMethodBeat.i(4374);
        submitLogin(token);
        AppMethodBeat.o(4374);
    }

    @Override
    public void onFail(int type, String message) {
        AppMethodBeat.i(4377);
        if (2 == type) {
            LoginRequest.mainHandler.post(new AccountLoginErrorRunnable(this, type, message));
            AppMethodBeat.o(4377);
            return;
        }
        // any other failure still submits the login, only without the risk token
        submitLogin(null);
        AppMethodBeat.o(4377);
    }

    private void submitLogin(String fdsOtp) {
        AppMethodBeat.i(4381);
        // Built fresh, so only the listed keys are sent and signed, and the parent's map is left
        // unchanged.
        Map<String, String> params = new HashMap();
        if (this.parent.params != null) {
            params.put("account", (String) this.parent.params.get("account"));
            params.put("password", (String) this.parent.params.get("password"));
        }
        params.put("nonce", this.nonce);
        // A null or empty token leaves fdsOtp out entirely; for example, onFail(1, msg) sends only
        // account, password and nonce.
        if (!TextUtils.isEmpty(fdsOtp)) {
            params.put("fdsOtp", fdsOtp);
        }
        // The signature is computed last so it covers every key added above.
        params.put("signature", LoginRequest.encryptParams(this.parent.config, params));
        LoginRequest.requestPost(this.parent.config, LoginApi.getInstance().getAccountLoginUrl(), params, this.parent.callback, new LoginInfoParser());
        AppMethodBeat.o(4381);
    }
}
