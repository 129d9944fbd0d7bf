/*
 * Backs a device-picker list with scanned Bluetooth devices. addDevice drops unnamed or
 * unsupported devices, then either refreshes the matching DeviceRecord or appends a new one, and
 * calls updateUi. updateUi throttles redraws, prunes stale records through removeOutdated and then
 * posts notifyDataSetChanged to the UI thread. getView inflates rows through
 * LayoutInflaterAspect.aroundInflate with an InflateItemInvoker closure that ends in
 * inflateItemView, and draws each row from its record. The context must be an Activity, because
 * resetStatus and updateUi cast it to post work to its UI thread.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.adapter;

import app.aspect.LayoutInflaterAspect;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.utils.DeviceNameFilter;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.shadow.lib.Shadow;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Iterator;

public class BleDeviceAdapter extends BaseAdapter {
    /**
     * Built once by createJoinPoints in the static initializer; every getView inflate derives its
     * JoinPoint from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Whole seconds since the epoch of the latest updateUi call; it is stored on every call,
     * including calls that skip the redraw.
     */
    private long lastUpdate;
    private final Context context;
    /**
     * Holds at most one record per device, because addDevice refreshes a record whose device
     * equals the incoming one instead of appending. Every mutator except clear synchronizes on
     * this list.
     */
    private final ArrayList<DeviceRecord> devices;
    private final LayoutInflater inflater;

    static {
        // Each AppMethodBeat.i here is closed by an AppMethodBeat.o with the same number on every
        // exit path, so any new early return needs its own o call.
        AppMethodBeat.i(89106);
        createJoinPoints();
        AppMethodBeat.o(89106);
    }

    public BleDeviceAdapter(Context context) {
        AppMethodBeat.i(89037);
        this.lastUpdate = 0;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.devices = new ArrayList();
        AppMethodBeat.o(89037);
    }

    private static void createJoinPoints() {
        AppMethodBeat.i(89116);
        Factory factory = new Factory("BleDeviceAdapter.java", BleDeviceAdapter.class);
        // Describes the LayoutInflater.inflate(int resource, ViewGroup root) call that returns a
        // View; getView turns it into the JoinPoint handed to aroundInflate.
        joinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 150);
        AppMethodBeat.o(89116);
    }

    /**
     * Takes one timestamp for the whole pass and deletes every record isOutdated reports as stale.
     * Removal goes through the iterator, so the list shrinks during the loop without a
     * ConcurrentModificationException.
     */
    private void removeOutdated() {
        AppMethodBeat.i(89095);
        Long currentTimeS = Long.valueOf(System.currentTimeMillis() / 1000);
        synchronized (this.devices) {
            Iterator<DeviceRecord> rit = this.devices.iterator();
            while (rit.hasNext()) {
                DeviceRecord next = rit.next();
                if (isOutdated(currentTimeS, next)) {
                    LogUtil.log("test_ble_list", "removeOutdated:" + next.device.getAddress());
                    rit.remove();
                }
            }
        }
        AppMethodBeat.o(89095);
    }

    @SuppressLint({"LongLogTag"})
    public void addDevice(BluetoothDevice device, int rssi, int pending, int cstate) {
        AppMethodBeat.i(89056);
        if (device == null || TextUtils.isEmpty(device.getName())) {
            LogUtil.log("test_ble_list", "不是Nano设备");
            AppMethodBeat.o(89056);
        } else if (device.getName() == null) {
            LogUtil.log("test_ble_list", "不是Nano设备");
            AppMethodBeat.o(89056);
        } else if (DeviceNameFilter.isSupportedName(device.getName())) {
            synchronized (this.devices) {
                Iterator rit = this.devices.iterator();
                while (rit.hasNext()) {
                    DeviceRecord rec = (DeviceRecord) rit.next();
                    // BluetoothDevice.equals compares hardware addresses, so repeated scan results
                    // for the same device land on one record.
                    if (rec.device.equals(device)) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("名字：").append(rec.device.getName());
                        stringBuilder.append(" addDevice device equal:").append(device);
                        LogUtil.log("test_ble_list", stringBuilder.toString());
                        rec.rssi = rssi;
                        rec.lastSeen = Long.valueOf(System.currentTimeMillis() / 1000);
                        rec.state = cstate;
                        // Runs while holding the devices lock; removeOutdated takes the same lock
                        // again, which works because Java monitors are reentrant.
                        updateUi(false);
                        AppMethodBeat.o(89056);
                        return;
                    }
                }
                this.devices.add(new DeviceRecord(device, device.getName(), rssi, pending, cstate));
                updateUi(true);
                AppMethodBeat.o(89056);
            }
        } else {
            LogUtil.log("test_ble_list", "不是Nano设备");
            AppMethodBeat.o(89056);
        }
    }

    /**
     * Puts every record into state 1 (no signal bar or icon) with rssi 0 and lastSeen set to now,
     * so no record ages out for the next 3 seconds. It then redraws on the UI thread every time,
     * bypassing updateUi's throttle.
     */
    public void resetStatus() {
        AppMethodBeat.i(89043);
        synchronized (this.devices) {
            Iterator rit = this.devices.iterator();
            while (rit.hasNext()) {
                DeviceRecord rec = (DeviceRecord) rit.next();
                rec.rssi = 0;
                rec.lastSeen = Long.valueOf(System.currentTimeMillis() / 1000);
                rec.state = 1;
            }
        }
        ((Activity) this.context).runOnUiThread(new NotifyAdapterTask(this));
        AppMethodBeat.o(89043);
    }

    /**
     * Notifies the list directly rather than posting to the UI thread, so it has to be called from
     * the UI thread.
     */
    public void clear() {
        AppMethodBeat.i(89033);
        this.devices.clear();
        notifyDataSetChanged();
        AppMethodBeat.o(89033);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(89065);
        int size = this.devices.size();
        AppMethodBeat.o(89065);
        return size;
    }

    @Override
    public Object getItem(int index) {
        AppMethodBeat.i(89067);
        // Returns the DeviceRecord itself; callers that need the BluetoothDevice use getDevice.
        Object device = this.devices.get(index);
        AppMethodBeat.o(89067);
        return device;
    }

    @Override
    public long getItemId(int index) {
        // The id is the position, so a record's id changes when earlier records are pruned.
        return index;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        AppMethodBeat.i(89082);
        ViewHolder holder;
        if (view == null || view.findViewById(R.id.device_name) == null) {
            holder = new ViewHolder();
            // inflate goes through the woven aspect around LayoutInflater.inflate
            JoinPoint inflateJoinPoint = Factory.makeJP(joinPoint, this, this.inflater, Conversions.intObject(R.layout.devicepicker_listitem), null);
            try {
                // The state array holds the adapter, inflater, boxed layout id, null root and
                // JoinPoint, in the order InflateItemInvoker.run reads them back.
                view = (View) LayoutInflaterAspect.aspectOf().aroundInflate(new InflateItemInvoker(new Object[]{this, this.inflater, Conversions.intObject(R.layout.devicepicker_listitem), null, inflateJoinPoint}).linkClosureAndJoinPoint(4112));
            } catch (Throwable throwable) {
                // Wraps the Throwable in an unchecked exception because getView cannot declare
                // checked ones.
                throw new IllegalStateException(throwable);
            }
            holder.rowLayout = (RelativeLayout) view.findViewById(R.id.crow_layout);
            holder.nameText = (TextView) view.findViewById(R.id.device_name);
            holder.rssiBar = (ProgressBar) view.findViewById(R.id.device_rssi);
            holder.stateIconAlt = (ImageView) view.findViewById(R.id.connect_state);
            // Both icon fields point at the same connect_state view, so calls through either one
            // change a single icon.
            holder.stateIcon = (ImageView) view.findViewById(R.id.connect_state);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        DeviceRecord rec = (DeviceRecord) this.devices.get(position);
        // Rebuilt on every bind: white background, #a1a7b7 shadow, 4dp radius and 5dp corners,
        // converted to pixels through DensityUtil.dip2px.
        Shadow.ShadowBuilder backbuilder = new Shadow.ShadowBuilder();
        backbuilder.setContext(this.context);
        backbuilder.setBackgroundColor(Color.parseColor("#FFFFFF"));
        backbuilder.setDirection(4096);
        backbuilder.setShadowRadius((float) DensityUtil.dip2px(this.context, 4.0f));
        backbuilder.setCorner((float) DensityUtil.dip2px(this.context, 5.0f));
        backbuilder.setImpl("drawer");
        backbuilder.setShadowColor(Color.parseColor("#a1a7b7"));
        backbuilder.apply(holder.rowLayout);
        // An empty name leaves whatever text the recycled row already showed.
        String name = rec.name;
        if (!TextUtils.isEmpty(name)) {
            holder.nameText.setText(name);
        } else {
            Log.d("test_ble_list", "rec.deviceName is null");
        }
        // States outside 1, 3, 4 and 5 leave the recycled
        // row's visibility and icon unchanged.
        switch (rec.state) {
            case 1:
                holder.rssiBar.setVisibility(View.GONE);
                holder.stateIcon.setVisibility(View.GONE);
                break;
            case 3:
                holder.rssiBar.setVisibility(View.VISIBLE);
                holder.stateIcon.setVisibility(View.GONE);
                break;
            // State 4 is the only state that sets a drawable, the ble_connect_success icon; state
            // 3 is the only state that shows the rssi bar.
            case 4:
                holder.stateIconAlt.setVisibility(View.VISIBLE);
                holder.rssiBar.setVisibility(View.GONE);
                holder.stateIcon.setVisibility(View.VISIBLE);
                holder.stateIcon.setBackgroundResource(R.drawable.ble_connect_success);
                break;
            case 5:
                holder.rssiBar.setVisibility(View.GONE);
                holder.stateIcon.setVisibility(View.GONE);
                break;
        }
        AppMethodBeat.o(89082);
        return view;
    }

    /**
     * Returns null when position is at or past the end of the list; a negative position still
     * throws from ArrayList.get.
     */
    public BluetoothDevice getDevice(int position) {
        AppMethodBeat.i(89059);
        if (position < this.devices.size()) {
            DeviceRecord rec = (DeviceRecord) this.devices.get(position);
            AppMethodBeat.o(89059);
            return rec.device;
        }
        AppMethodBeat.o(89059);
        return null;
    }

    /**
     * Hands out the adapter's own list rather than a copy, so changes made through it appear after
     * the next notify.
     */
    public ArrayList<DeviceRecord> getDevices() {
        return this.devices;
    }

    /**
     * Performs the real inflate and is reached through InflateItemInvoker.run. With a null root,
     * the inflated row comes back unattached; the joinPoint argument is not used here.
     */
    static final View inflateItemView(BleDeviceAdapter bleDeviceAdapter, LayoutInflater layoutInflater, int layoutId, ViewGroup viewGroup, JoinPoint joinPoint) {
        AppMethodBeat.i(89111);
        View view = layoutInflater.inflate(layoutId, viewGroup);
        AppMethodBeat.o(89111);
        return view;
    }

    /**
     * Redraws when forced, or when at least one whole second separates this call from the previous
     * one. Example: calls at 100.2s and 100.9s both floor to 100, so the second skips; a call at
     * 101.1s floors to 101, differs by 1 and refreshes.
     */
    private void updateUi(boolean forceUpdate) {
        AppMethodBeat.i(89087);
        LogUtil.log("test_ble_list", "updateUi devices size:" + this.devices.size());
        Long isTime = Long.valueOf(System.currentTimeMillis() / 1000);
        if (forceUpdate || isTime.longValue() - this.lastUpdate >= 1) {
            // Pruning happens before the redraw is posted, so stale rows vanish in the same
            // refresh.
            removeOutdated();
            ((Activity) this.context).runOnUiThread(new UpdateUiTask(this));
        }
        this.lastUpdate = isTime.longValue();
        AppMethodBeat.o(89087);
    }

    // a record is stale when unseen for more than 3 seconds and not pending
    private boolean isOutdated(Long currentTimeS, DeviceRecord rec) {
        AppMethodBeat.i(89100);
        if (rec == null || rec.device == null || TextUtils.isEmpty(rec.device.getName())) {
            AppMethodBeat.o(89100);
            return true;
        } else if (currentTimeS.longValue() - rec.lastSeen.longValue() <= 3 || rec.pending != 0) {
            AppMethodBeat.o(89100);
            return false;
        } else {
            AppMethodBeat.o(89100);
            return true;
        }
    }

    /**
     * Caches the row's children once at inflation, so later binds skip findViewById.
     */
    static class ViewHolder {
        RelativeLayout rowLayout;
        TextView nameText;
        ProgressBar rssiBar;
        ImageView stateIcon;
        ImageView stateIconAlt;
    }

    /**
     * Inner, non-static class, so each record keeps a reference to its adapter. A nonzero pending
     * exempts the record from age pruning, and state selects the row visuals in getView.
     */
    class DeviceRecord {
        public BluetoothDevice device;
        public String name;
        public int rssi;
        public int pending;
        public int state;
        public Long lastSeen;

        public DeviceRecord(BluetoothDevice device, String name, int rssi, int pending, int state) {
            AppMethodBeat.i(104068);
            this.device = device;
            this.name = name;
            this.rssi = rssi;
            this.pending = pending;
            this.state = state;
            // Stored in seconds, boxed to Long; this must stay in the same unit as the timestamps
            // in removeOutdated and isOutdated.
            this.lastSeen = System.currentTimeMillis() / 1000L;
            AppMethodBeat.o(104068);
        }
    }
}
