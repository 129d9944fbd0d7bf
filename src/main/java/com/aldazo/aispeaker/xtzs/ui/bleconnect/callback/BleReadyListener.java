/*
 * Single callback for signalling that a device's GATT services are ready.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.callback;

public interface BleReadyListener {
    void onServicesReady();
}
