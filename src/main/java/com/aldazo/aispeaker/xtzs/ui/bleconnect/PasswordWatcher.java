/*
 * Watches the Wi-Fi password field and enables or disables the connect activity's next button on
 * every text change.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.text.Editable;
import android.text.TextWatcher;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PasswordWatcher implements TextWatcher {
    final BleWifiConnectActivity activity;

    PasswordWatcher(BleWifiConnectActivity bleWifiConnectActivity) {
        this.activity = bleWifiConnectActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        AppMethodBeat.i(108650);
        // A password of 1 to 7 characters is rejected
        if (this.activity.wifiPasswordInput.length() < 1 || this.activity.wifiPasswordInput.length() > 7) {
            // The length is read from the activity's field rather than from the text argument; for
            // example, 12 characters enables the button, 5 disables it, and an empty field also
            // enables it.
            this.activity.enableNextButton();
        } else {
            this.activity.disableNextButton();
        }
        AppMethodBeat.o(108650);
    }
}
