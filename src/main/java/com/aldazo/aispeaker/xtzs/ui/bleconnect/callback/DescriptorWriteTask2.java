package com.aldazo.aispeaker.xtzs.ui.bleconnect.callback;

/**
 * Posted to the UI thread after each successful descriptor write; run does nothing.
 */
class DescriptorWriteTask2 implements Runnable {
    final BleManager manager;

    DescriptorWriteTask2(BleManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
    }
}
