/*
 * Runnable that resetStatus posts to the Activity's UI thread, so notifyDataSetChanged runs there
 * rather than on the caller's thread.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.adapter;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class NotifyAdapterTask implements Runnable {
    final BleDeviceAdapter adapter;

    NotifyAdapterTask(BleDeviceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        AppMethodBeat.i(86143);
        this.adapter.notifyDataSetChanged();
        AppMethodBeat.o(86143);
    }
}
