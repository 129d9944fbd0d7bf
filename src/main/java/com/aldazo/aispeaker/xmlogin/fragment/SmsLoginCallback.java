/*
 * Handles the outcome of sending an SMS code for SmsVerificationCodeFragment, holding the fragment
 * only through a WeakReference so that a callback arriving after collection does nothing. Success
 * clears the sending flag, starts the countdown and checks the entered code; failure clears the
 * flag and shows the error message.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import android.support.annotation.Nullable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

/**
 * 验证码发送回调
 *
 */
final
class SmsLoginCallback implements com.ximalaya.ting.android.loginservice.base.RequestCallback {

    final WeakReference fragmentRef;

    SmsLoginCallback(WeakReference fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    public void onLoginResult(@Nullable com.ximalaya.ting.android.loginservice.ApiResponse response) {
        // 处理完的数据UI更新
        AppMethodBeat.i(23343);
        // The cast throws ClassCastException if the reference holds any other fragment type.
        SmsVerificationCodeFragment fragment = (SmsVerificationCodeFragment) this.fragmentRef
                .get();
        if (fragment == null) {
            AppMethodBeat.o(23343);
            return;
        }
        if (fragment.canUpdateUi() && fragment.sendingDialog != null) {
            fragment.sendingDialog.cancel();
        }
        // These three steps run even when canUpdateUi is false; only cancelling the dialog is
        // guarded.
        fragment.codeSending = false;
        fragment.startCountdown();
        fragment.checkVerifyCode();
        AppMethodBeat.o(23343);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        AppMethodBeat.i(23344);
        SmsVerificationCodeFragment fragment = (SmsVerificationCodeFragment) this.fragmentRef
                .get();
        if (fragment == null) {
            AppMethodBeat.o(23344);
            return;
        }
        // The flag is cleared whatever the UI state; the toast and the dialog cancel need
        // canUpdateUi.
        fragment.codeSending = false;
        if (fragment.canUpdateUi()) {
            fragment.showToast(errorMessage);
            if (fragment.sendingDialog != null) {
                fragment.sendingDialog.cancel();
            }
        }
        AppMethodBeat.o(23344);
    }

    @Override
    public void onSuccess(@Nullable Object object) {
        AppMethodBeat.i(23346);
        // Any non-null object other than an ApiResponse throws ClassCastException here, while null
        // passes through.
        this.onLoginResult((com.ximalaya.ting.android.loginservice.ApiResponse) object);
        AppMethodBeat.o(23346);
    }
}
