package com.aldazo.aispeaker.xmlogin.fragment;

import android.os.Bundle;

import com.aldazo.aispeaker.xmlogin.fragment.forgetpwd.XmVerifySmsResetPwdFragment;
import com.ximalaya.ting.android.loginservice.ApiResponse;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;

import common.platform.base.app.lifecycle.callback.ActionCallback;

/**
 * Answer to a code request made by sendSmsCode. Once the code is sent, the page that asked for it
 * runs its callback (a resend), or the page where the code is typed opens: the new-password page
 * when the code is for a reset, the SMS login page otherwise.
 */
class SmsRequestCallback implements RequestCallback<ApiResponse> {
    final BaseLoginFragment owner;
    final BaseLoginFragment fragment;
    final ActionCallback callback;
    final String mobile;
    final String countryCode;
    final boolean forPasswordReset;

    SmsRequestCallback(BaseLoginFragment owner, BaseLoginFragment fragment, ActionCallback callback, String mobile,
                       String countryCode, boolean forPasswordReset) {
        this.owner = owner;
        this.fragment = fragment;
        this.callback = callback;
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.forPasswordReset = forPasswordReset;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        dismissDialog();
        if (!fragment.canUpdateUi()) {
            return;
        }
        if (response == null || response.getRet() != 0) {
            fragment.showToast(response == null ? "获取验证码失败" : response.getMsg());
            return;
        }
        if (callback != null) {
            callback.onAction();
            return;
        }
        Bundle args = new Bundle();
        args.putString("phoneNumber", mobile);
        args.putString("countryCode", countryCode);
        if (forPasswordReset) {
            fragment.startFragment(XmVerifySmsResetPwdFragment.newInstance(args));
        } else {
            fragment.startFragment(SmsVerificationCodeFragment.newInstance(args));
        }
    }

    @Override
    public void onError(int code, String message) {
        dismissDialog();
        if (fragment.canUpdateUi()) {
            fragment.showToast(message);
        }
    }

    private void dismissDialog() {
        if (fragment.smsProgressDialog != null) {
            fragment.smsProgressDialog.dismiss();
        }
    }
}
