package com.aldazo.aispeaker.xmlogin.fragment;

import com.aldazo.aispeaker.xmlogin.veiw.gridedittext.GridPasswordView;

/**
 * Once all six digits of the bind code are in, the code is checked.
 */
class PasswordChangedListener implements GridPasswordView.OnPasswordChangedListener {
    final GetAndVerifySmsCodeFragment fragment;

    PasswordChangedListener(GetAndVerifySmsCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(String code) {
    }

    @Override
    public void onInputFinish(String code) {
        fragment.verifyCode = code;
        fragment.onVerifyCodeCompleted();
    }
}
