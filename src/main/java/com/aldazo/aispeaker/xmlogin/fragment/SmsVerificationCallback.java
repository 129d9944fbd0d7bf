/*
 * When triggered, re-runs the fragment's verify-code check; unlike SmsLoginCallback, it holds the
 * fragment through a strong reference.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import common.platform.base.app.lifecycle.callback.ActionCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 *
 * 验证码发送后的回调，校验验证码
 *
 */
class SmsVerificationCallback implements ActionCallback {

    final SmsVerificationCodeFragment fragment;

    SmsVerificationCallback(SmsVerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        AppMethodBeat.i(18089);
        fragment.checkVerifyCode();
        AppMethodBeat.o(18089);
    }
}
