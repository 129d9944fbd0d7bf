package com.cmcm.xiaobao.phone.smarthome;

import android.content.DialogInterface;

class DialogShowListener2 implements DialogInterface.OnShowListener {
    final DeviceItemClickListener2 owner;

    DialogShowListener2(DeviceItemClickListener2 deviceItemClickListener) {
        owner = deviceItemClickListener;
    }

    /**
     * Nothing happens when the dialog shows. owner is kept but not read here.
     */
    @Override
    public void onShow(DialogInterface dialogInterface) {
    }
}
