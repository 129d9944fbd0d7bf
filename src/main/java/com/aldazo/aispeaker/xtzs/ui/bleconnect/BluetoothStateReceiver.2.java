package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 蓝牙状态监听
 */

class BluetoothStateReceiver extends BroadcastReceiver{

    final AddDevicesActivity activity;

    BluetoothStateReceiver(AddDevicesActivity activity) {
        this.activity = activity;
    }

    /**
     * Reacts only to adapter state changes; the turning-on and turning-off states are logged and
     * otherwise ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        AppMethodBeat.i(107023);
        Log.e("TAG", "onReceive---------");
        String action = intent.getAction();
        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // An intent without EXTRA_STATE yields 0, which matches none of the cases below.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.e("TAG", "onReceive---------STATE_OFF");
                        // While ignoreBluetoothOff is set, the off event is only remembered in
                        // bluetoothOffPending. Otherwise the flag is cleared and the off is
                        // handled at once.
                        if (activity.ignoreBluetoothOff) {
                            activity.bluetoothOffPending = true;
                        } else {
                            activity.bluetoothOffPending = false;
                        }
                        if (!activity.ignoreBluetoothOff) AddDevicesActivity.handleBluetoothOff(activity);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.e("TAG", "onReceive---------STATE_ON");
                        // Turning back on dismisses bluetoothDialog when it exists.
                        if (activity.bluetoothDialog != null) {
                            activity.bluetoothDialog.dismiss();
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
