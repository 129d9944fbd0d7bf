/*
 * Adapts login-service events to a BaseLoginFragment. A start shows the loading dialog on the
 * fragment's activity. Success and failure both close the progress dialog, then hand the model or
 * error to the fragment's static handlers. The fragment is held strongly for the adapter's
 * lifetime.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.LoginListener;
import com.ximalaya.ting.android.loginservice.XmLoginInfo;
import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoginCallbackAdapter extends LoginListener {
    final BaseLoginFragment fragment;

    LoginCallbackAdapter(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each callback is forwarded to the fragment through its static accessors.
     */
    @Override
    public void onLoginStart() {
        AppMethodBeat.i(13337);
        BaseLoginFragment loginFragment = this.fragment;
        // The fragment and its activity are read from the same field, so the dialog is tied to the
        // fragment this adapter was built with.
        BaseLoginFragment.showLoadingDialog(loginFragment, loginFragment.getFragmentActivity());
        AppMethodBeat.o(13337);
    }

    @Override
    public void onLoginSuccess(LoginInfoModelNew loginInfoModelNew, XmLoginInfo xmLoginInfo) {
        AppMethodBeat.i(13339);
        // Both success and failure call dismissProgressDialog before passing the result on, so it runs
        // whatever the outcome.
        BaseLoginFragment.dismissProgressDialog(this.fragment);
        BaseLoginFragment.handleLoginResult(this.fragment, loginInfoModelNew);
        AppMethodBeat.o(13339);
    }

    @Override
    public void onLoginFailed(LoginError loginError) {
        AppMethodBeat.i(13341);
        BaseLoginFragment.dismissProgressDialog(this.fragment);
        BaseLoginFragment.handleLoginError(this.fragment, loginError);
        AppMethodBeat.o(13341);
    }
}
