/*
 * Handles the passport's answer to the identity check's code request. When the answer is a success
 * and the page can still update, it builds the SMS code page's arguments from the waiting
 * fragment's fields and pushes that page. Any other answer becomes a toast. Both paths close the
 * fragment's progress dialog first.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import android.os.Bundle;

import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.loginservice.ApiResponse;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;

/**
 * Answer to the identity check's code request: once sent, the SMS code page opens in
 * identity-check mode, for the account that waits for it (its bizKey).
 */
class VerifyIdentityCallback implements RequestCallback<ApiResponse> {
    final VerifyIdentidyFragment fragment;

    VerifyIdentityCallback(VerifyIdentidyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The dialog is closed before the canUpdateUi check, so it does not stay open after the
        // user has left the page.
        dismissDialog();
        if (!fragment.canUpdateUi()) {
            return;
        }
        // Only ret 0 counts as sent. A null answer shows a fixed text, and a non-zero ret shows
        // the passport's own message.
        if (response == null || response.getRet() != 0) {
            ToastUtil.showToast(response == null ? "获取验证码失败" : response.getMsg());
            return;
        }
        Bundle args = new Bundle();
        args.putString("phoneNumber", fragment.phoneNumberReal);
        // The number for display comes from the PHONE_NUM argument and is null when the fragment
        // has no arguments.
        args.putString("phoneNumberForShow", fragment.getArguments() != null ? fragment.getArguments().getString("PHONE_NUM") : null);
        // This flag, together with the bizKey, tells the code page to verify the waiting account
        // rather than log in afresh.
        args.putBoolean("is_verify_indentidy", true);
        args.putString("verify_bizKey", fragment.verifyBizKey);
        args.putBoolean("login_is_psw", fragment.isPsw);
        args.putBoolean("login_from_oauth_sdk", fragment.isOauthSdk);
        fragment.startFragment(SmsVerificationCodeFragment.newInstance(args));
    }

    @Override
    public void onError(int code, String message) {
        dismissDialog();
        if (fragment.canUpdateUi()) {
            ToastUtil.showToast(message);
        }
    }

    private void dismissDialog() {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
    }
}
