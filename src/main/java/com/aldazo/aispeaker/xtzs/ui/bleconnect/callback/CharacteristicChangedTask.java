/*
 * Carries one notified characteristic from BleManager.onCharacteristicChanged to the UI thread,
 * where run only logs its value as a string read from offset 0, under the manager's log tag.
 * Nothing is stored and no GATT call follows.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.callback;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CharacteristicChangedTask implements Runnable {
    final BluetoothGattCharacteristic characteristic;

    final BleManager manager;

    CharacteristicChangedTask(BleManager bleClient, BluetoothGattCharacteristic characteristic) {
        manager = bleClient;
        this.characteristic = characteristic;
    }

    @Override
    public void run() {
        AppMethodBeat.i(108771);
        String characteristicStr = characteristic.getStringValue(0);
        Log.d(manager.logTag, "processCharacteristicNotification: " + characteristicStr);
        AppMethodBeat.o(108771);
    }
}
