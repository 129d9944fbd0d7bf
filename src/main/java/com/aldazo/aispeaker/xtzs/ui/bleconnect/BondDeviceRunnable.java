/*
 * Handles one discovered device on the UI thread. Only devices whose name starts with 小谈- are
 * considered; new, unbonded ones are added to the search screen's list and pairing starts. The
 * list adapter is then refreshed.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BondDeviceRunnable implements Runnable {
    final BleSearchDiscoveryListener listener;
    final BluetoothDevice device;

    BondDeviceRunnable(BleSearchDiscoveryListener listener, BluetoothDevice device) {
        this.listener = listener;
        this.device = device;
    }

    @Override
    public void run() {
        AppMethodBeat.i(109003);
        String name = device.getName();
        // A null name or a null list skips the add step, but the adapter is still refreshed below.
        if (listener.activity.devices != null && name != null && name.startsWith("小谈-")) {
            // 首先判断这个蓝牙是否已经匹配过了
            if (!listener.activity.devices.contains(device) && device.getBondState() != BluetoothDevice.BOND_BONDED) {
                // contains relies on BluetoothDevice equality, which compares addresses. A device
                // reported twice is therefore added only once.
                listener.activity.devices.add(device); // 如果没有配对过设备，将设备添加至devices集合中
                // 接下来可以通过方法开始进行设备配对
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    device.createBond();
                }
                Log.d("BluetoothSearchActivity", "find device:" + device.getName());
            }
        }
        if (listener.activity.deviceAdapter != null) {
            // 将数据同步到适配器中，并更新页面
            listener.activity.deviceAdapter.notifyDataSetChanged();
        }
        AppMethodBeat.o(109003);
    }
}
