package com.aldazo.aispeaker.xmlogin.fragment;

import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder;

/**
 * "Quit": the user leaves the bind page and the login with it.
 */
class ExitLoginClickListener implements DialogBuilder.ActionListener {
    final GetAndVerifySmsCodeFragment fragment;

    ExitLoginClickListener(GetAndVerifySmsCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.leaveLoginPage();
    }
}
