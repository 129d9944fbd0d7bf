/*
 * Handles the passport's answer to a code resend. It reaches the fragment only through a weak
 * reference, clears its sending flag and loading dialog, and then either starts a new countdown or
 * shows a toast.
 */
package com.aldazo.aispeaker.xmlogin.fragment.forgetpwd;

import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.loginservice.ApiResponse;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;

import java.lang.ref.WeakReference;

/**
 * Answer to a resend on the reset page: a new code starts a new countdown.
 */
class SmsCodeCallback implements RequestCallback<ApiResponse> {
    /**
     * A weak reference, so a pending request does not keep a closed page alive.
     */
    final WeakReference<XmVerifySmsResetPwdFragment> ref;

    SmsCodeCallback(WeakReference<XmVerifySmsResetPwdFragment> ref) {
        this.ref = ref;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        XmVerifySmsResetPwdFragment fragment = ref.get();
        // Once the page has been collected, the answer is dropped.
        if (fragment == null) {
            return;
        }
        // The sending flag and the dialog are cleared before the canUpdateUi check. This way they
        // are reset even when the page can no longer show anything.
        fragment.sending = false;
        fragment.dismissLoadingDialog();
        if (!fragment.canUpdateUi()) {
            return;
        }
        if (response != null && response.getRet() == 0) {
            // Only ret 0 starts the countdown. A failed resend leaves the code link as it was and
            // shows the passport's message, or a fixed text when the answer is null.
            XmVerifySmsResetPwdFragment.accessStartCountdown(fragment);
        } else {
            ToastUtil.showToast(response == null ? "获取验证码失败" : response.getMsg());
        }
    }

    @Override
    public void onError(int code, String message) {
        XmVerifySmsResetPwdFragment fragment = ref.get();
        if (fragment == null) {
            return;
        }
        // The same clean-up as in onSuccess, so a failed request also allows another resend.
        fragment.sending = false;
        fragment.dismissLoadingDialog();
        if (fragment.canUpdateUi()) {
            ToastUtil.showToast(message);
        }
    }
}
