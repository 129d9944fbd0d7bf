/*
 * Checks whether a WifiConnectActivity may start connecting on each change to the watched text, by
 * measuring the activity's passwordInput and calling enableConnectButton or disableConnectButton.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.text.Editable;
import android.text.TextWatcher;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TextLengthWatcher implements TextWatcher {

    final WifiConnectActivity activity;

    TextLengthWatcher(WifiConnectActivity wifiConnectActivity) {
        this.activity = wifiConnectActivity;
    }

    /**
     * Only onTextChanged acts; this callback and afterTextChanged are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        AppMethodBeat.i(93845);
        // It reads activity.passwordInput, not the charSequence passed in. Lengths 1 to 7 inclusive
        // disable connecting; empty or longer than 7 enable it.
        if (activity.passwordInput.length() < 1 || activity.passwordInput.length() > 7) {
            activity.enableConnectButton();
        } else {
            activity.disableConnectButton();
        }
        AppMethodBeat.o(93845);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
