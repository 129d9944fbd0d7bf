/*
 * Watches the hotspot password field and toggles the connect activity's next button as the text
 * changes.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.text.Editable;
import android.text.TextWatcher;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ConfirmPasswordWatcher implements TextWatcher {
    final BleWifiConnectActivity activity;

    ConfirmPasswordWatcher(BleWifiConnectActivity bleWifiConnectActivity) {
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
        AppMethodBeat.i(108702);
        // A password of 1 to 7 characters is rejected
        if (this.activity.hotspotPasswordInput.length() < 1 || this.activity.hotspotPasswordInput.length() > 7) {
            // The length is read from the activity's field, not from the changed text passed in;
            // for example, 8 characters enables the button, 3 disables it, and an empty field also
            // enables it.
            this.activity.enableNextButton();
        } else {
            this.activity.disableNextButton();
        }
        AppMethodBeat.o(108702);
    }
}
