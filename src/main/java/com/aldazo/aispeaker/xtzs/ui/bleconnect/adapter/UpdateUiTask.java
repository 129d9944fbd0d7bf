/*
 * Runnable that updateUi posts after pruning stale records, so notifyDataSetChanged runs on the UI
 * thread.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.adapter;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class UpdateUiTask implements Runnable {
    final BleDeviceAdapter adapter;

    UpdateUiTask(BleDeviceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        AppMethodBeat.i(90127);
        this.adapter.notifyDataSetChanged();
        AppMethodBeat.o(90127);
    }
}
