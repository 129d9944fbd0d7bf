package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.ui.bleconnect.scan.BleScanManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Follows Bluetooth adapter state changes for the connect page; only STATE_CHANGED broadcasts are
 * acted on.
 */
class BluetoothStateReceiver extends BroadcastReceiver {
    final BleWifiConnectActivity activity;

    BluetoothStateReceiver(BleWifiConnectActivity bleWifiConnectActivity) {
        this.activity = bleWifiConnectActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppMethodBeat.i(95964);
        Log.e("TAG", "onReceive---------");
        String action = intent.getAction();
        if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // A missing state extra reads as 0, which matches no case and is ignored.
            int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0);
            switch (state) {
                case 10:
                    // Bluetooth turned off: remember it while another dialog is in the way
                    if (!this.activity.dialogShowing) {
                        // Pending is set when dialogShowing is true or any of the exit, fail or
                        // tip dialogs is open, and cleared otherwise.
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
                    // The off dialog is skipped only when dialogShowing is set; an open exit, fail
                    // or tip dialog does not stop it.
                    if (!this.activity.dialogShowing) {
                        this.activity.showBluetoothOffDialog();
                    }
                    break;
                case 11:
                    Log.e("TAG", "onReceive---------STATE_TURNING_ON");
                    break;
                case 12:
                    Log.e("TAG", "onReceive---------STATE_ON");
                    // Bluetooth back on: drop the off dialog if there is one, restart scanning and
                    // clear the pending flag.
                    Dialog bluetoothOffDialog = this.activity.bluetoothOffDialog;
                    if (bluetoothOffDialog != null) {
                        bluetoothOffDialog.dismiss();
                    }
                    BleScanManager.getInstance().startScan();
                    this.activity.bluetoothOffPending = false;
                    break;
                case 13:
                    Log.e("TAG", "onReceive---------STATE_TURNING_OFF");
                    break;
                default:
                    break;
            }
        }
        AppMethodBeat.o(95964);
    }
}
