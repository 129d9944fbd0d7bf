/*
 * Shows scan results as a clickable device list inside the picker dialog. Results arrive through
 * onLeScanResult and are posted to the UI thread as DeviceAddTask instances, which fill the
 * adapter created in onCreate. A click hands the chosen device to the listener set by
 * setPickerListener, and onPause reports a stopped scan to that listener only when nothing was
 * picked.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.dvicepicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ListFragment;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.aldazo.aispeaker.xtzs.ui.bleconnect.adapter.BleDeviceAdapter;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.callback.BleScanCallback;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.scan.BleScanManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashSet;

@SuppressLint("LongLogTag")
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public
class DeviceListFragment extends ListFragment {

    /**
     * onLeScanResult drops any result whose device address is in this set.
     */
    private final HashSet<String> seenAddresses;

    /**
     * Package-private so DeviceAddTask can add rows; null until onCreate runs.
     */
    BleDeviceAdapter adapter;

    private BleScanCallback listener;
    // False unless the user picks.
    private boolean userPicked;

    public DeviceListFragment() {
        AppMethodBeat.i(106489);
        seenAddresses = new HashSet<String>();
        AppMethodBeat.o(106489);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(106490);
        super.onCreate(savedInstanceState);
        Activity host = getActivity();
        adapter = new BleDeviceAdapter(host);
        setListAdapter(adapter);
        AppMethodBeat.o(106490);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        AppMethodBeat.i(106491);
        BluetoothDevice device = adapter.getDevice(position);
        if (device != null && listener != null) {
            try {
                // Set before the callback so it holds even if the callback throws, and so onPause,
                // reached when the picker dismisses after a pick, does not also report a stopped
                // scan.
                userPicked = true;
                listener.onDeviceConnected(device);
            } catch (Throwable th) {
                Log.w("WiFiIntroducer.DevicePickerFragment",
                        "onListItemClick: error calling callback", th);
            }
        }
        AppMethodBeat.o(106491);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(106492);
        super.onPause();
        // Leaving without a pick is reported as a stopped scan; after a pick the listener already
        // heard through onDeviceConnected.
        if (!userPicked && listener != null) {
            listener.onScanStopped();
        }
        AppMethodBeat.o(106492);
    }

    @SuppressLint("LongLogTag")
    public void setPickerListener(BleScanCallback listener) {
        this.listener = listener;
    }

    public void onLeScanResult(final BluetoothDevice device,
                               final int rssi,
                               final byte[] scanRecord) {
        AppMethodBeat.i(106493);
        if (seenAddresses.size() != 0 && seenAddresses.contains(device.getAddress())) {
            AppMethodBeat.o(106493);
            return;
        }
        // A detached fragment has no activity to post to, so the result is dropped.
        if (getActivity() == null) {
            AppMethodBeat.o(106493);
            return;
        }
        // runOnUiThread runs the task at once on the UI thread and posts it otherwise, so the
        // adapter is only touched from that thread.
        getActivity().runOnUiThread(
                new DeviceAddTask(this, device, rssi)
        );
        AppMethodBeat.o(106493);
    }

    @SuppressLint("LongLogTag")
    public void setScanning(boolean scanning) {
        AppMethodBeat.i(106499);
        Log.d("WiFiIntroducer.DevicePickerFragment",
                "startLeScan:" + scanning);
        if (scanning) {
            BleScanManager.getInstance().notifyConnectedDevices(getActivity());
            BleScanManager.getInstance().startScan();
        } else {
            BleScanManager.getInstance().stopScan();
        }
// Make sure we always (re-)fetch menu items on state change.
        getActivity().invalidateOptionsMenu();
        AppMethodBeat.o(106499);
    }

    public void addDevice(BluetoothDevice device) {
        AppMethodBeat.i(106500);
        // Added with rssi 0 and the Gatt connected state, whereas scan results come in with their
        // measured rssi and state 0.
        adapter.addDevice(device, 0, BluetoothGatt.STATE_CONNECTED, 1);
        AppMethodBeat.o(106500);
    }
}
