/*
 * Routes request results to the callback held by an SmsVerifyCallback, pairing a success model
 * with that holder's loginInfo and wrapping errors in LoginError.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoginHolderCallback implements RequestCallback {

    final SmsVerifyCallback holder;

    LoginHolderCallback(SmsVerifyCallback verifyCallback) {
        this.holder = verifyCallback;
    }

    public void dispatchSuccess(LoginInfoModelNew result) {
        AppMethodBeat.i(2263);
        // The holder's callback and loginInfo are read at dispatch time, not captured in the
        // constructor, so later changes to the holder take effect; the holder itself must be
        // non-null.
        if(this.holder.callback != null) {
            this.holder.callback.onLoginSuccess(result, this.holder.loginInfo);
        }
        AppMethodBeat.o(2263);
    }

    @Override
    public void onError(int i, String s) {
        AppMethodBeat.i(2264);
        if(this.holder.callback != null) {
            this.holder.callback.onLoginFailed(new LoginError(i, s));
        }
        AppMethodBeat.o(2264);
    }

    @Override
    public void onSuccess(Object result) {
        AppMethodBeat.i(2266);
        this.dispatchSuccess((LoginInfoModelNew)result);
        AppMethodBeat.o(2266);
    }
}
