/*
 * Reacts to Bluetooth adapter state broadcasts for one of two screens, picked by which constructor
 * built it. For the Wi-Fi connect screen, turning off records whether another dialog is in the way
 * and shows the Bluetooth-off dialog, and turning on dismisses that dialog and restarts the shared
 * BLE scan. For the add-devices screen, turning off either defers to a pending flag or calls the
 * screen's handler, and turning on only dismisses its Bluetooth dialog. Transitional states are
 * only logged.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.ui.bleconnect.scan.BleScanManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BluetoothStateReceiver extends BroadcastReceiver {
    final BleWifiConnectActivity activity;
    /**
     * Set instead of activity for the add-devices page (蓝牙状态监听), whose events go to
     * onAddDevicesReceive.
     */
    final AddDevicesActivity addDevicesActivity;

    BluetoothStateReceiver(BleWifiConnectActivity bleWifiConnectActivity) {
        this.activity = bleWifiConnectActivity;
        this.addDevicesActivity = null;
    }

    BluetoothStateReceiver(AddDevicesActivity activity) {
        this.activity = null;
        this.addDevicesActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Exactly one of the two activity fields is non-null, so this check decides the whole
        // path; the add-devices path does its own AppMethodBeat bracketing.
        if (addDevicesActivity != null) {
            onAddDevicesReceive(intent);
            return;
        }
        AppMethodBeat.i(95964);
        Log.e("TAG", "onReceive---------");
        String action = intent.getAction();
        if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // The default of 0 matches none of the four adapter states, so a missing extra ends in
            // the default branch.
            int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    // Bluetooth turned off: remember it while another dialog is in the way
                    if (!this.activity.dialogShowing) {
                        // Pending becomes true when dialogShowing is set or any of the exit, fail
                        // or tip dialogs is showing, and is reset to false only when none applies;
                        // for example, with just the tip dialog showing, pending is true.
                        Dialog exitDialog = this.activity.exitDialog;
                        if (exitDialog == null || !exitDialog.isShowing()) {
                            Dialog failDialog = this.activity.failDialog;
                            if (failDialog == null || !failDialog.isShowing()) {
                                Dialog tipDialog = this.activity.tipDialog;
                                if (tipDialog == null || !tipDialog.isShowing()) {
                                    this.activity.bluetoothOffPending = false;
                                } else {
                                    this.activity.bluetoothOffPending = true;
                                }
                            } else {
                                this.activity.bluetoothOffPending = true;
                            }
                        } else {
                            this.activity.bluetoothOffPending = true;
                        }
                    } else {
                        this.activity.bluetoothOffPending = true;
                    }
                    // Only the dialogShowing flag blocks this call, so an open exit, fail or tip
                    // dialog still sets pending but does not stop the Bluetooth-off dialog from
                    // showing.
                    if (!this.activity.dialogShowing) {
                        this.activity.showBluetoothOffDialog();
                    }
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    Log.e("TAG", "onReceive---------STATE_TURNING_ON");
                    break;
                case BluetoothAdapter.STATE_ON:
                    Log.e("TAG", "onReceive---------STATE_ON");
                    // The off-state dialog is dismissed before the scan restarts; a null field
                    // means it was never created.
                    Dialog bluetoothOffDialog = this.activity.bluetoothOffDialog;
                    if (bluetoothOffDialog != null) {
                        bluetoothOffDialog.dismiss();
                    }
                    // Scanning restarts through the shared BleScanManager instance, and pending is
                    // cleared because the off state it recorded no longer holds.
                    BleScanManager.getInstance().startScan();
                    this.activity.bluetoothOffPending = false;
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    Log.e("TAG", "onReceive---------STATE_TURNING_OFF");
                    break;
                default:
                    break;
            }
        }
        AppMethodBeat.o(95964);
    }

    private void onAddDevicesReceive(Intent intent) {
        AppMethodBeat.i(107023);
        Log.e("TAG", "onReceive---------");
        String action = intent.getAction();
        // Only ACTION_STATE_CHANGED is handled; like any String switch, a null action throws
        // NullPointerException here.
        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.e("TAG", "onReceive---------STATE_OFF");
                        // With ignoreBluetoothOff set, the off event is only recorded in
                        // bluetoothOffPending; otherwise pending is cleared and handleBluetoothOff
                        // runs at once.
                        if (addDevicesActivity.ignoreBluetoothOff) {
                            addDevicesActivity.bluetoothOffPending = true;
                        } else {
                            addDevicesActivity.bluetoothOffPending = false;
                        }
                        if (!addDevicesActivity.ignoreBluetoothOff) AddDevicesActivity.handleBluetoothOff(addDevicesActivity);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.e("TAG", "onReceive---------STATE_ON");
                        // Unlike the connect screen, turning on here does not restart scanning or
                        // touch the pending flag.
                        if (addDevicesActivity.bluetoothDialog != null) {
                            addDevicesActivity.bluetoothDialog.dismiss();
                        }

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
        AppMethodBeat.o(107023);
    }
}
