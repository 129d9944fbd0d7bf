package com.aldazo.aispeaker.xtzs.ui.connect;

import android.text.Editable;
import android.text.TextWatcher;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TextLengthWatcher implements TextWatcher {

    final WifiConnectActivity activity;

    TextLengthWatcher(WifiConnectActivity wifiConnectActivity) {
        this.activity = wifiConnectActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        AppMethodBeat.i(93845);
        // It reads activity.inputText, not the charSequence passed in. Lengths 1 to 7 inclusive go
        // to access$10600; empty or longer than 7 go to access$10700.
        if (activity.inputText.length() < 1 || activity.inputText.length() > 7) {
            WifiConnectActivity.access$10700(activity);
        } else {
            WifiConnectActivity.access$10600(activity);
        }
        AppMethodBeat.o(93845);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
