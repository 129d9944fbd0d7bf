/*
 * Tracks the Bluetooth adapter's on and off state for the cost-down connect screen. On STATE_OFF
 * it records in bluetoothOffDuringDialog whether one of the activity's dialogs was showing, and it
 * calls handleBluetoothOff unless the retry dialog is up. On STATE_ON it dismisses the Bluetooth
 * dialog, restarts the BLE scan and clears the flag. Transitional states are only logged, and
 * other actions fall through the switch.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.ui.bleconnect.scan.BleManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 蓝牙状态监听
 */

class CostDownBluetoothReceiver extends BroadcastReceiver {

    final BleWifiConnectCostDownActivity activity;

    CostDownBluetoothReceiver(BleWifiConnectCostDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppMethodBeat.i(99787);
        Log.e("TAG", "onReceive---------");
        String action = intent.getAction();
        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // The default of 0 matches none of the adapter state constants below, so an intent
                // without EXTRA_STATE changes nothing.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);

                switch (state) {
                    case BluetoothAdapter.STATE_OFF:

                        // 不是要重试的弹窗
                        if (!activity.retryDialogShowing) {
                            if (activity.wifiDialog != null && activity.wifiDialog.isShowing()) activity.bluetoothOffDuringDialog = true;
                            else if (activity.connectDialog != null && activity.connectDialog.isShowing()) activity.bluetoothOffDuringDialog = true;
                            else if (activity.failDialog != null && activity.failDialog.isShowing()) activity.bluetoothOffDuringDialog = true;
                            else activity.bluetoothOffDuringDialog = false;
                        } else /* 重试弹窗的时候 */ {
                            activity.bluetoothOffDuringDialog = true;
                        }

                        // Skipped while the retry dialog is showing, so in that case only the flag
                        // records the Bluetooth-off event.
                        if (!activity.retryDialogShowing) BleWifiConnectCostDownActivity.handleBluetoothOff(activity);

                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.e("TAG", "onReceive---------STATE_ON");
                        if(activity.bluetoothDialog!=null){
                            activity.bluetoothDialog.dismiss();
                        }
                        // The scan restarts on every STATE_ON broadcast, whether or not a dialog
                        // was open.
                        BleManager.getInstance().startScan();

                        // Clearing the flag here means an off-then-on sequence leaves no
                        // Bluetooth-off state behind.
                        activity.bluetoothOffDuringDialog = false;

                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.e("TAG", "onReceive---------STATE_TURNING_OFF");

                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.e("TAG", "onReceive---------STATE_TURNING_ON");
                        break;
                }
                break;
        }
        AppMethodBeat.o(99787);
    }
}
