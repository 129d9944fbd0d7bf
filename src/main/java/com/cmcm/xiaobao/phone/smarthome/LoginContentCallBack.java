/*
 * Handles the login request result. A non-empty response signals success to the fragment. An empty
 * response or a failure shows the fixed wrong-account-or-password message. The loading dialog is
 * dismissed in each of these cases.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.text.TextUtils;

import com.cmcm.xiaobao.phone.smarthome.widget.LoadingDialog2;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoginContentCallBack extends ContentCallBack {
    final SmartHomeLoginFragment loginFragment;
    final LoadingDialog2 loadingDialog;

    LoginContentCallBack(SmartHomeLoginFragment loginFragment, LoadingDialog2 loadingDialog) {
        this.loginFragment = loginFragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSucceed(Object o) {
        AppMethodBeat.i(38087);
        onSucceed((String) o);
        AppMethodBeat.o(38087);
    }

    public void onSucceed(String s) {
        AppMethodBeat.i(38085);
        if (TextUtils.isEmpty(s)) {
            // An empty body goes through onFailed with code 404, so it shows the same error and
            // also dismisses the dialog.
            onFailed(404, s);
            AppMethodBeat.o(38085);
            return;
        }
        SmartHomeLoginFragment.onLoginSuccess(loginFragment);
        loadingDialog.dismiss();
        AppMethodBeat.o(38085);
    }

    @Override
    public void onFailed(int i, String s) {
        AppMethodBeat.i(38086);
        SmartHomeLoginFragment.showError(loginFragment, "账号或者密码错误，请重试");
        loadingDialog.dismiss();
        AppMethodBeat.o(38086);
    }
}
