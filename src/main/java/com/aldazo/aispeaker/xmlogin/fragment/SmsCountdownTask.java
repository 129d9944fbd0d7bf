/*
 * Performs one UI refresh of the SMS resend countdown from the fragment's countdownSeconds; it
 * touches views, so it has to run on the UI thread.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import android.text.TextUtils;
import android.view.View;

import com.aldazo.aispeaker.xmlogin.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 验证码倒计时线程
 *
 */
class SmsCountdownTask implements Runnable {

    final SmsVerificationCodeFragment fragment;

    SmsCountdownTask(SmsVerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AppMethodBeat.i(28331);
        if (!fragment.canUpdateUi()) {
            AppMethodBeat.o(28331);
            return;
        }

        // At 60 or more elapsed seconds the countdown stops and the resend button is enabled
        // again.
        if (fragment.countdownSeconds >= 60) {
            fragment.stopCountdown();
            fragment.timingView.setText("重新发送");
            fragment.timingView.setEnabled(true);
            fragment.timingView.setTextColor(fragment.getResourcesSafe()
                    .getColor(R.color.host_color_f86442));
        } else {
            // Example: 25 elapsed seconds gives a residue of 35, which is at most 40, so with
            // country code "86" the voice-code option shows and the label reads "35s后再次发送".
            int residue = 60 - fragment.countdownSeconds;
            if (residue <= 40 && TextUtils.equals(fragment.countryCode3, "86")) {
                fragment.voiceCodeView.setVisibility(View.VISIBLE);
                boolean fullLogin = fragment.isFullLogin;
            }
            fragment.timingView.setEnabled(false);
            fragment.timingView.setText(residue + "s后再次发送");
            fragment.timingView.setTextColor(fragment.getResourcesSafe().getColor(R.color.host_color_999999_888888));
        }
        AppMethodBeat.o(28331);
    }
}
