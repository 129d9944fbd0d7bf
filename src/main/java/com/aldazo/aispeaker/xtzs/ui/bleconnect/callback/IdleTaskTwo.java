/*
 * Runnable that holds its BleManager but does nothing when run.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.callback;

class IdleTaskTwo implements Runnable {

    IdleTaskTwo(BleManager owner) {

        this.owner = owner;

    }

    final BleManager owner;

    @Override
    public void run() {
    }

}
