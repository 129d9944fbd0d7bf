/*
 * Drives the auto-connect screen from classic Bluetooth connection events, but only while it is in
 * the foreground. Each state change sets the activity's shared isConnecting flag, which
 * BltStateListener reads to choose between connecting at once and queueing. Pending and dropped
 * connections pass the address to scheduleConnectTimeout. A completed connection cancels
 * connectFailureRunnable and, after 3000 ms, either opens the connect screen for a speaker or
 * resumes searching.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.ui.connect.bluetooth.BluetoothController;
import com.aldazo.aispeaker.xtzs.utils.BluetoothDeviceUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AutoConnectStateListener implements BluetoothController.ConnectListener {
    final BluetoothAutoConnectActivity activity;

    AutoConnectStateListener(BluetoothAutoConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceEvent(BluetoothDevice device, int state) {
        AppMethodBeat.i(98314);
        String deviceName = device.getName();
        Log.i("AutoConnectActivity", String.format("ConnectListener.StateChange: deviceName=%s, state=%s,", deviceName, state));
        Log.i("AutoConnectActivity", "isShowing:" + this.activity.isForeground);
        // Events that arrive while the screen is in the background are dropped without touching
        // isConnecting.
        if (!this.activity.isForeground) {
            AppMethodBeat.o(98314);
        } else {
            // The states are the BluetoothAdapter constants 0 to 3; any other value matches no
            // case and changes nothing.
            switch(state) {
                // A disconnect, like STATE_DISCONNECTING, marks a connection pending again and
                // repeats the same step for this address with 10000 ms.
                case BluetoothAdapter.STATE_DISCONNECTED:
                    this.activity.isConnecting = false;
                    Log.i("AutoConnectActivity", "蓝牙连接已断开");
                    Log.i("AutoConnectActivity", "当前正在连接蓝牙中...");
                    this.activity.isConnecting = true;
                    BluetoothAutoConnectActivity.scheduleConnectTimeout(this.activity, device.getAddress(), 10000L);
                    break;
                case BluetoothAdapter.STATE_CONNECTING:
                    Log.i("AutoConnectActivity", "当前正在连接蓝牙中...");
                    this.activity.isConnecting = true;
                    BluetoothAutoConnectActivity.scheduleConnectTimeout(this.activity, device.getAddress(), 10000L);
                    break;
                case BluetoothAdapter.STATE_CONNECTED:
                    Log.i("AutoConnectActivity", "经典蓝牙已连接成功！");
                    // The failure runnable is cancelled only when the connected device is the one
                    // currentAddress names; a connection from another address leaves it posted.
                    if (device.getAddress() != null && device.getAddress().equals(this.activity.currentAddress)) {
                        this.activity.mHandler.removeCallbacks(this.activity.connectFailureRunnable);
                    }

                    // Only a connection the screen was waiting for goes further; for example, a
                    // second CONNECTED event for the same device finds isConnecting already false
                    // and does nothing.
                    if (this.activity.isConnecting) {
                        this.activity.isConnecting = false;
                        if (BluetoothDeviceUtils.isSpeakerName(deviceName)) {
                            // Every callback and message queued on the handler is cleared first,
                            // so a search or failure runnable posted earlier does not run during
                            // the 3000 ms wait.
                            this.activity.mHandler.removeCallbacksAndMessages((Object)null);
                            this.activity.mHandler.postDelayed(() -> {
                                AppMethodBeat.i(98316);
                                // The delayed body calls jumpToConnectActivity through
                                // runOnUiThread, so it runs on the UI thread whatever thread the
                                // handler uses.
                                this.activity.runOnUiThread(() -> {
                                    AppMethodBeat.i(98317);
                                    BluetoothAutoConnectActivity.jumpToConnectActivity(this.activity, device);
                                    AppMethodBeat.o(98317);
                                });
                                AppMethodBeat.o(98316);
                            }, 3000L);
                        } else {
                            Log.e("AutoConnectActivity", "当前连接蓝牙非小雅AI音箱，3s后将继续扫描");
                            BluetoothAutoConnectActivity.postSearchDelayed(this.activity, 3000L);
                        }
                    }
                    break;
                case BluetoothAdapter.STATE_DISCONNECTING:
                    this.activity.isConnecting = false;
                    Log.i("AutoConnectActivity", "断开蓝牙连接中...");
                    this.activity.isConnecting = false;
                    Log.i("AutoConnectActivity", "蓝牙连接已断开");
                    Log.i("AutoConnectActivity", "当前正在连接蓝牙中...");
                    this.activity.isConnecting = true;
                    BluetoothAutoConnectActivity.scheduleConnectTimeout(this.activity, device.getAddress(), 10000L);
            }

            AppMethodBeat.o(98314);
        }
    }

    @Override
    public void onConnectFailed(String address) {
        AppMethodBeat.i(98315);
        Log.i("AutoConnectActivity", "ConnectListener.ConnectFailure: " + address);
        // Clearing isConnecting here means the next device BltStateListener finds starts a
        // connection instead of being queued.
        this.activity.isConnecting = false;
        BluetoothAutoConnectActivity.scheduleConnectTimeout(this.activity, address, 0L);
        AppMethodBeat.o(98315);
    }
}
