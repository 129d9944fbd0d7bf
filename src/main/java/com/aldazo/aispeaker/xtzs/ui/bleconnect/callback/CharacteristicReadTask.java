/*
 * Runnable that logs a characteristic value read from the device, choosing how to decode it by the
 * characteristic's UUID from BleUuids. Text characteristics are logged as strings and single-byte
 * ones as unsigned numbers. The system ID is split into two hex identifiers, and the passphrase is
 * masked. An unrecognised UUID logs only the UUID line.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.callback;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo.BleUtils;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo.BleUuids;

import java.util.UUID;

/**
 * Logs the value of a characteristic read from the device.
 */
class CharacteristicReadTask implements Runnable {

    CharacteristicReadTask(BleManager owner
            , BluetoothGattCharacteristic characteristic) {
        this.owner = owner;
        this.characteristic = characteristic;
    }

    final BleManager owner;

    final BluetoothGattCharacteristic characteristic;


    @Override
    public void run() {
        AppMethodBeat.i(106974);
        final UUID charUuid = characteristic.getUuid();
        Log.d(owner.logTag, "read callback uuid: " + charUuid);

        // Branches are tested in order and at most one runs; each uses equals against the read
        // UUID, so the UUID object need not be the same instance.
        if (BleUuids.MANUFACTURER_NAME_UUID.equals(charUuid)) {
            Log.d(owner.logTag, "MANUFACTURER_NAME_UUID");
            Log.d(owner.logTag, characteristic.getStringValue(0));
        } else if (BleUuids.MODEL_NUMBER_UUID.equals(charUuid)) {
            Log.d(owner.logTag, "MODEL_NUMBER_UUID");
            Log.d(owner.logTag, characteristic.getStringValue(0));
        } else if (BleUuids.SYSTEM_ID_UUID.equals(charUuid)) {
            Log.d(owner.logTag, "SYSTEM_ID_UUID");
            byte[] data = characteristic.getValue();
            // A missing or empty value skips the split entirely, so only the section name is
            // logged.
            if (data != null && data.length > 0) {
                // The value's bytes become one long, whose low 40 bits and top 24 bits are split
                // apart below.
                long uid = BleUtils.bytesToLong(data, 8, 0);
                // Low 40 bits as ten zero-padded hex digits: for a uid of 0x1234560000ABCDEF this
                // gives 0000ABCDEF.
                final String deviceId = String.format("%010X", uid & 0xFFFFFFFFFFL);
                // The mask removes the sign bits that the signed shift copies in, keeping bits 40
                // to 63; the same uid gives 123456.
                final String manufacturerId = String.format("%06X", (0xFFFFFF & (uid >> 40)));
                Log.d(owner.logTag, manufacturerId + " " + deviceId);

            }
        } else if (BleUuids.BATTERY_LEVEL_UUID.equals(charUuid)) {
            Log.d(owner.logTag, "BATTERY_LEVEL_UUID");
            // Reads the first byte as unsigned, so the logged value lies in 0 to 255 rather than
            // being a signed byte.
            int flag = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            Log.d(owner.logTag, String.valueOf(flag));
        } else if (BleUuids.WIFI_CONFIG_NOTIFY_VALUE_UUID.equals(charUuid)) {
            Log.d(owner.logTag, "WiFiIntroducerConfigCharNotifyValueUUID");
            Log.d(owner.logTag, "characteristic.getValue(): " + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0));

        } else if (BleUuids.WIFI_CONFIG_SECURITY_TYPE_UUID.equals(charUuid)) {
            Log.d(owner.logTag, "WiFiIntroducerConfigNWSecurityUUID");
            Log.d(owner.logTag, "characteristic.getValue(): " + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0));

        } else if (BleUuids.WIFI_CONFIG_NW_SSID_UUID.equals(charUuid)) {
            Log.d(owner.logTag, "WiFiIntroducerConfigNWSSIDUUID");
            Log.d(owner.logTag, "characteristic.getValue(): " + characteristic.getStringValue(0));

        } else if (BleUuids.WIFI_CONFIG_NW_PASSPHRASE_UUID.equals(charUuid)) {
            Log.d(owner.logTag, "WiFiIntroducerConfigNWPassphraseUUID");
            // the passphrase itself is not written to the log
            Log.d(owner.logTag, "characteristic.getValue(): ***");

        } else if (BleUuids.WIFI_CONFIG_CHECK_DATA_UUID.equals(charUuid)) {
            Log.d(owner.logTag, "WiFiIntroducerConfigCheckDataUUID");
            Log.d(owner.logTag, "characteristic.getValue(): " + characteristic.getStringValue(0));

        } else if (BleUuids.DEVICE_NAME_UUID.equals(charUuid)) {
            Log.d(owner.logTag, "DEVICE_NAME_UUID");
            Log.d(owner.logTag, "characteristic.getValue(): " + characteristic.getStringValue(0));
        }

        AppMethodBeat.o(106974);
    }
}
