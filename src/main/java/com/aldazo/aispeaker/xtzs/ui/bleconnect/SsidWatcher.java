/*
 * Watches the network name field and keeps the connect activity's next button enabled only while
 * that field holds text.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.text.Editable;
import android.text.TextWatcher;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SsidWatcher implements TextWatcher {
    final BleWifiConnectActivity activity;

    SsidWatcher(BleWifiConnectActivity bleWifiConnectActivity) {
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
        AppMethodBeat.i(94269);
        // The check reads the activity's field, not the text argument; clearing the last character
        // disables the button, and typing one character enables it again.
        if (this.activity.ssidInput.length() == 0) {
            this.activity.disableNextButton();
        } else {
            this.activity.enableNextButton();
        }
        AppMethodBeat.o(94269);
    }
}
