package com.cmcm.xiaobao.phone.smarthome;

import android.content.DialogInterface;

/**
 * Given to the device setting dialog as its show listener; onShow takes no action.
 */
class DialogShowListener implements DialogInterface.OnShowListener {
    final AllDeviceItemClickListener owner;

    DialogShowListener(AllDeviceItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }
}
