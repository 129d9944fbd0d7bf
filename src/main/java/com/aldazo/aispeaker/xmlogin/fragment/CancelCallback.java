package com.aldazo.aispeaker.xmlogin.fragment;

import com.aldazo.aispeaker.xmlogin.veiw.RetainLoginDialog;

/**
 * The user gave up logging in: the login page closes.
 */
class CancelCallback implements RetainLoginDialog.CancelCallback {
    final XMLoginFragment fragment;

    CancelCallback(XMLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.finishOnUiThread();
    }
}
