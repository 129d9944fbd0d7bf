package com.aldazo.aispeaker.xmlogin.fragment;

import android.text.TextUtils;
import android.view.View;

import com.aldazo.aispeaker.xmlogin.R;

/**
 * Shows the bind page's countdown: the seconds left until a code may be asked for again, then a
 * "resend" link. The voice code is offered for mainland numbers after 20 seconds.
 */
class UpdateCountdownRunnable implements Runnable {
    final GetAndVerifySmsCodeFragment fragment;

    UpdateCountdownRunnable(GetAndVerifySmsCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.canUpdateUi()) {
            return;
        }
        if (fragment.countdownSeconds >= 60) {
            fragment.stopCountdown();
            fragment.timingView.setText("重新发送");
            fragment.timingView.setEnabled(true);
            fragment.timingView.setTextColor(fragment.getResourcesSafe().getColor(R.color.host_color_f86442));
        } else {
            int residue = 60 - fragment.countdownSeconds;
            if (residue <= 40 && TextUtils.equals(fragment.countryCode2, "86")) {
                fragment.voiceCodeView.setVisibility(View.VISIBLE);
            }
            fragment.timingView.setEnabled(false);
            fragment.timingView.setText(residue + "s后再次发送");
            fragment.timingView.setTextColor(fragment.getResourcesSafe().getColor(R.color.host_color_999999_888888));
        }
    }
}
