/*
 * Dialog button listener bound to a DeviceCardFragment; its onClick takes no action for any
 * button.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {

    final DeviceCardFragment fragment;

    DialogClickListener(DeviceCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
