package com.aldazo.aispeaker.xmlogin.fragment;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;

/**
 * The login that follows a right SMS code: it ends like any login of the page, and a refusal is
 * shown on the code page.
 */
class SmsLoginResultCallback implements RequestCallback<LoginInfoModelNew> {
    final SmsVerificationCodeFragment fragment;

    SmsLoginResultCallback(SmsVerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LoginInfoModelNew loginInfo) {
        SmsVerificationCodeFragment.dismissLoadingDialog(fragment);
        fragment.finishLogin(loginInfo, true);
    }

    @Override
    public void onError(int code, String message) {
        fragment.onRequestFailed();
        if (fragment.canUpdateUi()) {
            fragment.showToast(message);
        }
    }
}
