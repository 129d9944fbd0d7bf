/*
 * Posted after each successful descriptor write; its empty run gives the UI thread nothing to do.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.callback;

class DescriptorWriteIdleTask implements Runnable {
    final BleManager manager;

    DescriptorWriteIdleTask(BleManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
    }
}
