/*
 * The show listener that AllDeviceItemClickListener passes to the device settings dialog. onShow
 * does nothing, so showing the dialog starts no extra work.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.DialogInterface;

class AllDeviceItemDialogShowListener implements DialogInterface.OnShowListener {
    final AllDeviceItemClickListener owner;

    AllDeviceItemDialogShowListener(AllDeviceItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }
}
