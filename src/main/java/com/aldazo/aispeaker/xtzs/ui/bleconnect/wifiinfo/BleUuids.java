package com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo;

import java.util.UUID;

/**
 * GATT services, characteristics and descriptors of the speaker's Bluetooth LE set-up: the
 * standard GAP/device-information ones and the product's Wi-Fi config service, whose UUID is the
 * one the scan filters on.
 */
public class BleUuids {

    public static final UUID DEVICE_NAME_SERVICE_UUID = standard(0x1800);
    public static final UUID DEVICE_NAME_UUID = standard(0x2A00);
    public static final UUID MANUFACTURER_NAME_UUID = standard(0x2A29);
    public static final UUID MODEL_NUMBER_UUID = standard(0x2A24);
    public static final UUID SYSTEM_ID_UUID = standard(0x2A23);
    public static final UUID BATTERY_LEVEL_UUID = standard(0x2A19);
    /** Client characteristic configuration: enables notifications of a characteristic. */
    public static final UUID NOTIFICATION_DESCRIPTOR_UUID = standard(0x2902);

    /** The Wi-Fi config service; the speaker advertises it while it waits to be set up. */
    public static final UUID serviceUuid = UUID.fromString("1B7E8251-2877-41C3-B46E-CF057C562023");
    public static final UUID WIFI_CONFIG_SERVICE_UUID = serviceUuid;
    public static final UUID WIFI_CONFIG_NW_SSID_UUID = product(1);
    public static final UUID WIFI_CONFIG_NW_PASSPHRASE_UUID = product(2);
    public static final UUID WIFI_CONFIG_SECURITY_TYPE_UUID = product(3);
    public static final UUID WIFI_CONFIG_EXTRA_DATA_UUID = product(4);
    public static final UUID WIFI_CONFIG_CHECK_DATA_UUID = product(5);
    public static final UUID WIFI_CONFIG_NOTIFY_VALUE_UUID = product(6);

    private static UUID standard(int shortUuid) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", shortUuid));
    }

    /** The config characteristics share the service UUID but for its first group. */
    private static UUID product(int index) {
        return new UUID(serviceUuid.getMostSignificantBits() + ((long) index << 32), serviceUuid.getLeastSignificantBits());
    }
}
