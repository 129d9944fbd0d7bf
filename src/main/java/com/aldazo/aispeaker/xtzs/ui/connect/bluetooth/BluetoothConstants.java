/*
 * Shared mutable static int settings: flag starts at zero and enabledFlag at one.
 */
package com.aldazo.aispeaker.xtzs.ui.connect.bluetooth;

public class BluetoothConstants {
    public static int flag;
    public static int enabledFlag = 1;
}
