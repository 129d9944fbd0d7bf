/*
 * Runs on the UI thread after a successful descriptor read. It acts only on the notification
 * descriptor: it decodes the value with BleUtils.bytesToLong, logs the resulting state, and may
 * turn on notifications for the Wi-Fi notify characteristic. Any other descriptor is ignored.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.callback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo.BleUtils;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo.BleUuids;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.UUID;

class DescriptorNotifyTask implements Runnable {
    final BluetoothGattDescriptor descriptor;

    final BleManager manager;

    final BluetoothGatt gatt;

    DescriptorNotifyTask(BleManager bleClient, BluetoothGattDescriptor descriptor, BluetoothGatt gatt) {
        manager = bleClient;
        this.descriptor = descriptor;
        this.gatt = gatt;
    }

    @Override
    public void run() {
        AppMethodBeat.i(98720);
        UUID uuid = descriptor.getUuid();
        if (BleUuids.NOTIFICATION_DESCRIPTOR_UUID.equals(uuid)) {
            long value = BleUtils.bytesToLong(descriptor.getValue(), 2, 0);
            // The long is narrowed to int; a state of zero or below never triggers the enable.
            int state = (int) value;
            Log.d(manager.logTag, "notificationState = " + state);
            // enable notifications on the config notify characteristic only once
            if (manager.notifyPending && state > 0) {
                Log.d(manager.logTag, "setCharacteristicNotification true ");
                // The flag is cleared before the enable, so later descriptor reads with a positive
                // state do nothing. setCharacteristicNotification only switches local delivery on
                // Android and writes nothing to the device.
                manager.notifyPending = false;
                BluetoothGattCharacteristic wifiIntroducerConfigCharNotifyValueCharacteristic = BleUtils
                        .getCharacteristic(gatt, BleUuids.WIFI_CONFIG_SERVICE_UUID, BleUuids.WIFI_CONFIG_NOTIFY_VALUE_UUID);
                gatt.setCharacteristicNotification(wifiIntroducerConfigCharNotifyValueCharacteristic, true);
            }
        }

        AppMethodBeat.o(98720);
    }
}
