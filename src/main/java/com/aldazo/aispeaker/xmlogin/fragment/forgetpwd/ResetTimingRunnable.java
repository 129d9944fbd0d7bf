package com.aldazo.aispeaker.xmlogin.fragment.forgetpwd;

import com.aldazo.aispeaker.xmlogin.R;

/**
 * Shows the reset page's countdown: the seconds left until a new code may be asked for, then a
 * "get again" link.
 */
class ResetTimingRunnable implements Runnable {
    final XmVerifySmsResetPwdFragment fragment;

    ResetTimingRunnable(XmVerifySmsResetPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.canUpdateUi()) {
            return;
        }
        if (fragment.countdownSeconds >= 60) {
            XmVerifySmsResetPwdFragment.accessStopCountdown(fragment);
            fragment.timingView.setText("重新获取");
            fragment.timingView.setEnabled(true);
            fragment.timingView.setTextColor(fragment.getResourcesSafe().getColor(R.color.host_color_f86442));
        } else {
            fragment.timingView.setEnabled(false);
            fragment.timingView.setText((60 - fragment.countdownSeconds) + "s后重新获取");
            fragment.timingView.setTextColor(fragment.getResourcesSafe().getColor(R.color.host_color_999999_888888));
        }
    }
}
