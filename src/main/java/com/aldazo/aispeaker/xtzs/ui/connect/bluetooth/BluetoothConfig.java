/*
 * Copies BluetoothConstants.flag into defaultValue once, when this class first initializes.
 */
package com.aldazo.aispeaker.xtzs.ui.connect.bluetooth;

public class BluetoothConfig {
    public static int defaultValue = BluetoothConstants.flag;
}
