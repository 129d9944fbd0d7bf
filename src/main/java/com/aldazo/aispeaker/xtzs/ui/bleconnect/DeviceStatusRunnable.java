/*
 * Adds one device to the cost-down screen's device list at the given position on the UI thread,
 * then hides the empty view once the list has entries.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DeviceStatusRunnable implements Runnable {

    final BleWifiConnectCostDownActivity activity;

    final BluetoothDevice device;
    final int position;

    DeviceStatusRunnable(BleWifiConnectCostDownActivity activity, BluetoothDevice device, int position) {
        this.activity = activity;
        this.device = device;
        this.position = position;
    }

    @Override
    public void run() {
        AppMethodBeat.i(105203);
        if (activity.deviceAdapter != null) {
            // 把这个添加的列表中
            activity.deviceAdapter.addDevice(device, position, 0, 1);
            // The size is checked after adding, so the first device added hides the empty view. If
            // the adapter is null, nothing changes at all.
            if (activity.deviceAdapter.getDevices().size() != 0) {
                if (activity.emptyView != null){
                    activity.emptyView.setVisibility(View.GONE);
                }
            }

        }
        AppMethodBeat.o(105203);
    }
}
