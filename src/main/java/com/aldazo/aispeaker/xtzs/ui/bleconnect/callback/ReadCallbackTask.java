/*
 * Runs on the UI thread for each successful characteristic read posted by
 * BleManager.onCharacteristicRead. It picks a decoding by the characteristic's UUID and only logs
 * the result: device-info strings, the system id split into hex parts, the battery level as an
 * unsigned byte, and the Wi-Fi config values. The passphrase is masked in the log. A UUID matching
 * no branch is logged once at the top and then ignored.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.callback;

import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo.BleUtils;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo.BleUuids;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.UUID;

class ReadCallbackTask implements Runnable {
    final BluetoothGattCharacteristic characteristic;

    final BleManager manager;

    ReadCallbackTask(BleManager bleClient, BluetoothGattCharacteristic characteristic) {
        manager = bleClient;
        this.characteristic = characteristic;
    }

    @Override
    public void run() {
        AppMethodBeat.i(107903);
        UUID uuid = characteristic.getUuid();
        Log.d(manager.logTag, "read callback uuid: " + uuid);

        // An if/else chain, so only the first matching UUID is handled.
        if (BleUuids.MANUFACTURER_NAME_UUID.equals(uuid)) {
            Log.d(manager.logTag, "MANUFACTURER_NAME_UUID");
            Log.d(manager.logTag, characteristic.getStringValue(0));
        } else if (BleUuids.MODEL_NUMBER_UUID.equals(uuid)) {
            Log.d(manager.logTag, "MODEL_NUMBER_UUID");
            Log.d(manager.logTag, characteristic.getStringValue(0));
        } else if (BleUuids.SYSTEM_ID_UUID.equals(uuid)) {
            Log.d(manager.logTag, "SYSTEM_ID_UUID");
            byte[] value = characteristic.getValue();
            if (value != null && value.length > 0) {
                // Worked example: a systemId of 0x0123456789ABCDEF gives the low part 6789ABCDEF
                // and the high part 012345, logged as "012345 6789ABCDEF".
                long systemId = BleUtils.bytesToLong(value, 8, 0);
                // lower 40 bits and upper 24 bits of the system id
                long lowPart = systemId & 0xffffffffffL;
                String lowHex = String.format("%010X", lowPart);
                // The mask is needed because >> copies the sign bit; without it a systemId whose
                // top bit is set would give a negative high part and a longer hex string.
                long highPart = (systemId >> 40) & 0xffffffL;
                String highHex = String.format("%06X", highPart);
                Log.d(manager.logTag, highHex + " " + lowHex);
            }
        } else if (BleUuids.BATTERY_LEVEL_UUID.equals(uuid)) {
            Log.d(manager.logTag, "BATTERY_LEVEL_UUID");

            // Read as one unsigned byte at offset 0, so the level is in 0..255.
            int battlevel = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            Log.d(manager.logTag, String.valueOf(battlevel));
        } else if (BleUuids.WIFI_CONFIG_NOTIFY_VALUE_UUID.equals(uuid)) {
            Log.d(manager.logTag, "WiFiIntroducerConfigCharNotifyValueUUID");
            Log.d(manager.logTag, "characteristic.getValue(): " + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0));
        } else if (BleUuids.WIFI_CONFIG_SECURITY_TYPE_UUID.equals(uuid)) {
            Log.d(manager.logTag, "WiFiIntroducerConfigNWSecurityUUID");
            // Only the first byte is logged, as an unsigned number; the text security value sent
            // by writeWifiConfig, such as "NONE", shows as that first character's code, 78 for
            // 'N'.
            Log.d(manager.logTag, "characteristic.getValue(): " + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0));
        } else if (BleUuids.WIFI_CONFIG_NW_SSID_UUID.equals(uuid)) {
            Log.d(manager.logTag, "WiFiIntroducerConfigNWSSIDUUID");
            Log.d(manager.logTag, "characteristic.getValue(): " + characteristic.getStringValue(0));
        } else if (BleUuids.WIFI_CONFIG_NW_PASSPHRASE_UUID.equals(uuid)) {
            Log.d(manager.logTag, "WiFiIntroducerConfigNWPassphraseUUID");
            String passphrase = characteristic.getStringValue(0);
            // The passphrase is masked the same way as in writeWifiConfig: empty logs as "",
            // anything else as "******".
            Log.d(manager.logTag, "characteristic.getValue(): " + (TextUtils.isEmpty(passphrase) ? "" : "******"));
        } else if (BleUuids.WIFI_CONFIG_CHECK_DATA_UUID.equals(uuid)) {
            Log.d(manager.logTag, "WiFiIntroducerConfigCheckDataUUID");
            Log.d(manager.logTag, "characteristic.getValue(): " + characteristic.getStringValue(0));
        } else if (BleUuids.DEVICE_NAME_UUID.equals(uuid)) {
            Log.d(manager.logTag, "DEVICE_NAME_UUID");
            Log.d(manager.logTag, "characteristic.getValue(): " + characteristic.getStringValue(0));
        }
        AppMethodBeat.o(107903);
    }
}
