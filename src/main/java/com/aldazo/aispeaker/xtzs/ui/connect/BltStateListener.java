/*
 * Drives the auto-connect screen's Bluetooth discovery. A found device with the name prefix that
 * is not yet bonded gets createBond and is then either connected at once or added to foundDevices,
 * depending on the shared isConnecting flag. Each find reschedules continueSearchRunnable on
 * mHandler 12000 ms ahead. A search end with no pending connection and no connected device
 * reschedules it 3000 ms ahead. A bond-state change copies the bonded devices into foundDevices
 * and calls readyToConnect. Found-device and state-change events are ignored unless the screen is
 * in the foreground, and the onBlt* callbacks only log.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.ui.connect.bluetooth.BluetoothController;
import com.aldazo.aispeaker.xtzs.utils.BluetoothDeviceUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class BltStateListener implements BluetoothController.DiscoveryListener {
    final BluetoothAutoConnectActivity activity;

    BltStateListener(BluetoothAutoConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchEnd() {
        AppMethodBeat.i(107041);
        Log.i("AutoConnectActivity", "BltStateListener-SearchEnd()");
        // While a connection is pending, no search is rescheduled; the connect callbacks choose
        // the next step.
        if (this.activity.isConnecting) {
            Log.i("AutoConnectActivity", "蓝牙搜索结束，正在连接设备中，等待连接回调即可");
        } else if (this.activity.isForeground && !BluetoothDeviceUtils.hasConnectedDevice()) {
            Log.i("AutoConnectActivity", "蓝牙搜索结束，当前没有连接设备，3秒后启动继续搜索");
            // Calling removeCallbacks before postDelayed keeps at most one continueSearchRunnable
            // pending, so repeated search ends push the restart back instead of stacking restarts.
            this.activity.mHandler.removeCallbacks(this.activity.continueSearchRunnable);
            this.activity.mHandler.postDelayed(this.activity.continueSearchRunnable, 3000L);
        }

        AppMethodBeat.o(107041);
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        AppMethodBeat.i(107039);
        Log.i("AutoConnectActivity", "BltStateListener-isShowing" + this.activity.isForeground);
        if (!this.activity.isForeground) {
            AppMethodBeat.o(107039);
        } else {
            String deviceName = device.getName();
            // A nameless device returns before the rescheduling below, so it does not push the
            // next search back.
            if (TextUtils.isEmpty(deviceName)) {
                AppMethodBeat.o(107039);
            } else {
                Log.i("AutoConnectActivity", "BltStateListener-findDevice: :" + deviceName);
                // Only unbonded devices with this name prefix are bonded and
                // connected. createBond exists only from API 19.
                if (deviceName != null && deviceName.startsWith("小谈-") && device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    Log.d("AutoConnectActivity", "find 小雅device:" + device.getName());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        device.createBond();
                    }

                    if (this.activity.isConnecting) {
                        Log.e("AutoConnectActivity", "正在连接其他设备中");
                        this.activity.foundDevices.add(device);
                    } else {
                        Log.e("AutoConnectActivity", "搜索到新的设备，直接开始连接");
                        BluetoothAutoConnectActivity.startConnectBluetooth(this.activity, device);
                    }
                }

                // Every named device, with or without the prefix, moves continueSearchRunnable to
                // 12000 ms from now; for example, finds at 0 s and 5 s leave it due at 17 s.
                this.activity.mHandler.removeCallbacks(this.activity.continueSearchRunnable);
                this.activity.mHandler.postDelayed(this.activity.continueSearchRunnable, 12000L);
                AppMethodBeat.o(107039);
            }
        }
    }

    @Override
    public void onBltIng(BluetoothDevice device) {
        AppMethodBeat.i(107042);
        Log.d("AutoConnectActivity", "BltStateListener-onBltIng:" + device.getName());
        AppMethodBeat.o(107042);
    }

    @Override
    public void onBltEnd(BluetoothDevice device) {
        AppMethodBeat.i(107043);
        Log.d("AutoConnectActivity", "BltStateListener-onBltEnd: " + device.getName());
        AppMethodBeat.o(107043);
    }

    @Override
    public void onBltNone(BluetoothDevice device) {
        AppMethodBeat.i(107044);
        Log.d("AutoConnectActivity", "BltStateListener-onBltNone:" + device.getName());
        AppMethodBeat.o(107044);
    }

    @Override
    public void onBltStateChanged() {
        AppMethodBeat.i(107040);
        Log.i("AutoConnectActivity", "BltStateListener-onBltStateChanged，isShow:" + this.activity.isForeground);
        if (!this.activity.isForeground) {
            AppMethodBeat.o(107040);
        } else {
            // An empty bonded list leaves foundDevices and the connection flow untouched.
            List<BluetoothDevice> list = BluetoothController.getInstance().filterBondedDevices();
            if (list.size() > 0) {
                try {
                    // Clearing, refilling and readyToConnect run under the list's lock, so another
                    // thread that synchronizes on foundDevices never sees it half refilled.
                    synchronized (this.activity.foundDevices) {
                        this.activity.foundDevices.clear();
                        this.activity.foundDevices.addAll(list);
                        BluetoothAutoConnectActivity.readyToConnect(this.activity);
                    }
                } catch (Throwable e) {
                    // Report the method exit before rethrowing.
                    AppMethodBeat.o(107040);
                    throw e;
                }
            }

            AppMethodBeat.o(107040);
        }
    }
}
