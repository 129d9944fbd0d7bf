/*
 * Runnable that decodes a characteristic's current value as text and logs it under the owning
 * BleManager's log tag. The manager and characteristic are captured at construction, so the
 * logging can be posted and run later.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.callback;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CharacteristicNotifyTask implements Runnable {

    CharacteristicNotifyTask(BleManager owner
            , BluetoothGattCharacteristic characteristic
    ) {
        this.owner = owner;
        this.characteristic = characteristic;
    }

    final BleManager owner;
    final BluetoothGattCharacteristic characteristic;

    @Override
    public void run() {
        AppMethodBeat.i(100612);

        // getStringValue reads from offset 0 to the end of the stored bytes.
        final String result = characteristic.getStringValue(0);
        Log.d(owner.logTag, "processCharacteristicNotification: " + result);
        AppMethodBeat.o(100612);
    }
}
