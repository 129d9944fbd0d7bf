/*
 * Feeds a ListView of Bluetooth devices from a list the caller keeps and changes in place. Each
 * row shows the device's name and a paired or unpaired label taken from its bond state. Positions
 * index the list directly, so the caller must call notifyDataSetChanged after changing it.
 */
package com.aldazo.aispeaker.xtzs.ui.connect.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;

import java.util.List;

/**
 * Rows of the Bluetooth search list: the speaker's name and whether it is paired. The list is the
 * activity's own, changed in place.
 */
public class BluetoothDeviceAdapter extends BaseAdapter {
    private final Context context;
    private final List<BluetoothDevice> devices;

    public BluetoothDeviceAdapter(Context context, List<BluetoothDevice> devices) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public BluetoothDevice getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id does not follow its device when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused. A new row is inflated without attaching it, because the
        // ListView adds it itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_bluetooth_device, parent, false);
        BluetoothDevice device = devices.get(position);
        ((TextView) view.findViewById(R.id.tv_device_name)).setText(device.getName());
        ((TextView) view.findViewById(R.id.tv_device_state)).setText(
                device.getBondState() == BluetoothDevice.BOND_BONDED ? R.string.bluetooth_paired : R.string.bluetooth_unpaired);
        return view;
    }
}
