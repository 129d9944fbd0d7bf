/*
 * Turns a characteristic's permission or property bit mask into readable names joined by "|" for
 * logging. Both public methods pass a fixed table of Android bit constants and matching names to
 * one shared formatter, and the output keeps the table's order.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Names the permission and property bits of a GATT characteristic for the service log.
 */
public class PropertyFormatter {

    public static String formatPermissions(int permissions) {
        return format(permissions,
                new int[]{BluetoothGattCharacteristic.PERMISSION_READ, BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED,
                        BluetoothGattCharacteristic.PERMISSION_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED},
                new String[]{"READ", "READ_ENCRYPTED", "WRITE", "WRITE_ENCRYPTED"});
    }

    public static String formatProperties(int properties) {
        return format(properties,
                new int[]{BluetoothGattCharacteristic.PROPERTY_BROADCAST, BluetoothGattCharacteristic.PROPERTY_READ,
                        BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PROPERTY_WRITE,
                        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PROPERTY_INDICATE},
                new String[]{"BROADCAST", "READ", "WRITE_NO_RESPONSE", "WRITE", "NOTIFY", "INDICATE"});
    }

    /**
     * bits and names are parallel arrays: names[i] labels bits[i], so both must keep the same
     * length and order.
     */
    private static String format(int value, int[] bits, String[] names) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bits.length; i++) {
            if ((value & bits[i]) != 0) {
                // The separator goes before every name except the first, so a property mask with
                // READ, WRITE and NOTIFY set gives READ|WRITE|NOTIFY.
                builder.append(builder.length() == 0 ? "" : "|").append(names[i]);
            }
        }
        // A mask with none of the listed bits set, including 0, is shown as its decimal number
        // instead of an empty string.
        return builder.length() == 0 ? String.valueOf(value) : builder.toString();
    }
}
