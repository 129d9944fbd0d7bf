package com.aldazo.aispeaker.xtzs.utils;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * Classic Bluetooth helpers of the speaker set-up: the adapter's state and the A2DP (audio) link
 * to a speaker.
 */
public class BluetoothDeviceUtils {
    private static final String TAG = "BluetoothDeviceUtils";

    public interface A2dpCallback {
        void onConnected(BluetoothDevice device);

        void onNoConnectedDevice();
    }

    public static boolean isSpeakerName(String name) {
        return DeviceNameFilter.isSupportedName(name);
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static boolean canStartDiscovery() {
        return isBluetoothEnabled();
    }

    public static boolean isA2dpConnected() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED;
    }

    /** An audio device of any kind (A2DP or headset) is connected. */
    public static boolean hasConnectedDevice() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return isA2dpConnected()
                || adapter != null && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * Looks up the device on the A2DP link and answers on the callback once the proxy is there.
     */
    public static void queryConnectedDevice(Context context, final A2dpCallback callback) {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                List<BluetoothDevice> devices = proxy.getConnectedDevices();
                adapter.closeProfileProxy(profile, proxy);
                if (devices == null || devices.isEmpty()) {
                    callback.onNoConnectedDevice();
                } else {
                    callback.onConnected(devices.get(0));
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        }, BluetoothProfile.A2DP)) {
            callback.onNoConnectedDevice();
        }
    }

    /**
     * Asks the A2DP service to connect the device (a hidden call of BluetoothA2dp). The link itself
     * is reported later by the connection-state broadcast.
     */
    public static boolean connectA2dp(BluetoothDevice device, BluetoothA2dp a2dp) {
        try {
            Object result = BluetoothA2dp.class.getMethod("connect", BluetoothDevice.class).invoke(a2dp, device);
            return Boolean.TRUE.equals(result);
        } catch (Exception e) {
            Log.e(TAG, "connectA2dp: " + e);
            return false;
        }
    }
}
