package com.aldazo.aispeaker.xmlogin.fragment;

import com.aldazo.aispeaker.xmlogin.veiw.gridedittext.GridPasswordView;

/**
 * Once all six digits are in, the code is checked and the number logged in. In an identity check
 * the number is the passport's cipher and is sent as it is; otherwise it gets its country code.
 */
class PasswordChangedCallback implements GridPasswordView.OnPasswordChangedListener {
    final SmsVerificationCodeFragment fragment;

    PasswordChangedCallback(SmsVerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(String code) {
    }

    @Override
    public void onInputFinish(String code) {
        String mobile = fragment.isVerifyIdentity ? fragment.phoneNumber
                : BaseLoginFragment.formatAccount(fragment.countryCode3, fragment.phoneNumber);
        SmsVerificationCodeFragment.loginBySms(fragment, mobile, code, fragment.countryCode3, fragment.verifyBizKey);
    }
}
