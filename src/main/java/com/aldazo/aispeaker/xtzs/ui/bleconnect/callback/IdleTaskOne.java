package com.aldazo.aispeaker.xtzs.ui.bleconnect.callback;

/**
 * Empty body, so posting or running it has no effect.
 */
class IdleTaskOne implements Runnable {

    IdleTaskOne(BleConnectionManager owner) {

        this.owner = owner;

    }

    final BleConnectionManager owner;


    @Override
    public void run() {
    }

}
