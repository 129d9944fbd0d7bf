/*
 * Runs on the UI thread once for each device that the search screen's listener reports. It adds
 * qualifying devices to the activity's shared devices list, then refreshes the list adapter.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DeviceFoundRunnable implements Runnable {
    final SearchStateListener owner;
    final BluetoothDevice device;

    DeviceFoundRunnable(SearchStateListener owner, BluetoothDevice device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void run() {
        AppMethodBeat.i(89375);
        String name = this.device.getName();
        // A device is added once, and only if it is unbonded and its name has
        // the prefix. A null list or name adds nothing.
        if (this.owner.activity.devices != null && name != null && name.startsWith("小谈-") && !this.owner.activity.devices.contains(this.device) && this.device.getBondState() != BluetoothDevice.BOND_BONDED) {
            this.owner.activity.devices.add(this.device);
            // Below API 19 the device is still listed, but no bond is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.device.createBond();
            }

            Log.d("BluetoothSearchActivity", "find device:" + this.device.getName());
        }

        // The adapter is notified after every report, even when nothing was added, so the list
        // redraws once for each found device.
        if (this.owner.activity.adapter != null) {
            this.owner.activity.adapter.notifyDataSetChanged();
        }

        AppMethodBeat.o(89375);
    }
}
