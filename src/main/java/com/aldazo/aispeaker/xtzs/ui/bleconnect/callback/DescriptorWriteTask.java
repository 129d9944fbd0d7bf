/*
 * Runnable that reacts to a written descriptor. When the client configuration descriptor now
 * enables updates and BleManager.notifyPending is set, it turns on local notifications for the
 * Wi-Fi config notify characteristic. ConnectStateTask and DeviceConnectTask set the flag on
 * connection, which makes this a one-shot step per connection.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.callback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo.BleUtils;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo.BleUuids;

import java.util.UUID;

class DescriptorWriteTask implements Runnable {

    DescriptorWriteTask(BleManager owner
            , BluetoothGattDescriptor descriptor
            , BluetoothGatt gatt) {
        this.owner = owner;
        this.descriptor = descriptor;
        this.gatt = gatt;
    }

    final BleManager owner;

    final BluetoothGattDescriptor descriptor;
    final BluetoothGatt gatt;

    @Override
    public void run() {
        AppMethodBeat.i(89440);
        final UUID descUuid = descriptor.getUuid();

        if (BleUuids.NOTIFICATION_DESCRIPTOR_UUID.equals(descUuid)) {
            // Decodes two bytes of the descriptor value as a number; the standard notification and
            // indication enable values are both non-zero, so only the all-zero disable value fails
            // the check below.
            int notificationState = (int) BleUtils.bytesToLong(
                    descriptor.getValue(), 2, 0);
            Log.d(owner.logTag, "notificationState = " + notificationState);

            // only act when notifications are now on and a notification request is pending
            if (owner.notifyPending &&
                    notificationState > 0) {
                Log.d(owner.logTag, "setCharacteristicNotification true ");
                // Cleared before enabling, so a later descriptor write on the same connection does
                // not repeat the call.
                owner.notifyPending = false;
                BluetoothGattCharacteristic characteristic = BleUtils.getCharacteristic(gatt,
                        BleUuids.WIFI_CONFIG_SERVICE_UUID,
                        BleUuids.WIFI_CONFIG_NOTIFY_VALUE_UUID);
                gatt.setCharacteristicNotification(characteristic, true);
            }
        }
        AppMethodBeat.o(89440);
    }
}
