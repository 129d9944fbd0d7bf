/*
 * Posted after each successful characteristic write; its empty run gives the UI thread nothing to
 * do.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.callback;

class CharacteristicWriteTask implements Runnable {
    final BleManager manager;

    CharacteristicWriteTask(BleManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
    }
}
