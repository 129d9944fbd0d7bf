/*
 * Lists speakers found over classic Bluetooth through the BluetoothController singleton and opens
 * the Wi-Fi set-up page for the one tapped. onCreate registers a discovery listener, shows the
 * bonded devices at once and starts a search. setDeviceList filters any list it is given down to
 * speaker names and refreshes the adapter, which reads the same devices list. The refresh button
 * repeats the bonded-list and search steps. onDestroy stops the search and then unregisters.
 * Clicks and row taps are wrapped for the click aspect before reaching the static handlers.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivity;
import com.aldazo.aispeaker.xtzs.ui.connect.WifiConnectActivity;
import com.aldazo.aispeaker.xtzs.ui.connect.adapter.BluetoothDeviceAdapter;
import com.aldazo.aispeaker.xtzs.ui.connect.bluetooth.BluetoothController;
import com.aldazo.aispeaker.xtzs.widget.dialog.BluetoothHelpDialog;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * Classic Bluetooth search for speakers: the paired ones are listed, new ones are paired as they
 * are found, and the one tapped gets its Wi-Fi on the Wi-Fi set-up page.
 */
public class BleSearchActivity extends XYBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Static join points for onClick and onItemClick, built once in the static block and handed to
     * the click aspect with every event.
     */
    private static JoinPoint.StaticPart clickPoint;
    private static JoinPoint.StaticPart itemClickPoint;

    ProgressBar progressBar;
    /**
     * The adapter holds this exact list, so it is only cleared and refilled in place, never
     * replaced; a new list object would leave the adapter showing stale rows.
     */
    final List<BluetoothDevice> devices = new ArrayList<>();
    BluetoothDeviceAdapter deviceAdapter;

    static {
        Factory factory = new Factory("BleSearchActivity.java", BleSearchActivity.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.bleconnect.BleSearchActivity", "android.view.View", "v", "", "void"), 80);
        itemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.aldazo.aispeaker.xtzs.ui.bleconnect.BleSearchActivity", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 96);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_search);
        ((TextView) findView(R.id.tv_title)).setText(R.string.bluetooth_search);
        progressBar = findView(R.id.pb_blueth_search);
        findView(R.id.iv_left).setOnClickListener(this);
        findView(R.id.tv_blueth_empty).setOnClickListener(this);
        findView(R.id.tv_search_refresh).setOnClickListener(this);
        ListView listView = findView(R.id.bluetooth_list);
        deviceAdapter = new BluetoothDeviceAdapter(this, devices);
        listView.setAdapter(deviceAdapter);
        listView.setOnItemClickListener(this);
        BluetoothController.getInstance().init(this);
        // The listener is registered against this activity and removed by unregister in onDestroy.
        BluetoothController.getInstance().register(this, new BleSearchDiscoveryListener(this));
        // Bonded devices appear straight away, before the search has found anything.
        setDeviceList(BluetoothController.getInstance().filterBondedDevices());
        BluetoothController.getInstance().startSearch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BluetoothController.getInstance().stopSearch();
        BluetoothController.getInstance().unregister(this);
    }

    /** The speakers among the given devices replace the list. */
    void setDeviceList(List<BluetoothDevice> list) {
        // Cleared first, so a null list leaves the list empty instead of keeping the old rows.
        devices.clear();
        if (list != null) {
            for (BluetoothDevice device : list) {
                // Unnamed devices are skipped before the prefix test. For example, a device named
                // with the prefix followed by a model code is kept, while one named "Phone", or
                // with no name, is dropped.
                if (device.getName() != null && device.getName().startsWith("小谈-")) {
                    devices.add(device);
                }
            }
        }
        // The adapter is told about the change because the list was edited in place.
        deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
        try {
            ViewClickAspect.aspectOf().aroundOnClick(new BleSearchClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    /**
     * The real click handling, reached through the closure. The back arrow finishes the page, the
     * empty-list text opens a help dialog, and refresh rebuilds the list and searches again.
     */
    static void onBleSearchClick(BleSearchActivity activity, View v, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = v.getId();
        if (id == R.id.iv_left) {
            activity.finish();
        } else if (id == R.id.tv_blueth_empty) {
            new BluetoothHelpDialog(activity).show();
        } else if (id == R.id.tv_search_refresh) {
            // Puts the progress bar into its busy state while the new search runs.
            activity.progressBar.setIndeterminate(true);
            // The list restarts from the bonded devices, so speakers that were only found in the
            // last search drop out until they are found again.
            activity.setDeviceList(BluetoothController.getInstance().filterBondedDevices());
            BluetoothController.getInstance().startSearch();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position and id are boxed because the join point takes its arguments as Objects.
        JoinPoint joinPoint = Factory.makeJP(itemClickPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        try {
            ViewClickAspect.aspectOf().aroundOnItemClick(new BleSearchItemClickClosure(new Object[]{this, parent, view,
                    Conversions.intObject(position), Conversions.longObject(id), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    static void onBleSearchItemClick(BleSearchActivity activity, AdapterView<?> parent, View view, int position, long id, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onItemLick(joinPoint);
        // The row may be gone if the list was refilled after it was drawn. A tap on position 3
        // when only 2 speakers remain opens nothing.
        if (position < activity.devices.size()) {
            Intent intent = new Intent(activity, WifiConnectActivity.class);
            // BluetoothDevice is Parcelable, so the whole device travels in the intent under the
            // key "blue_device".
            intent.putExtra("blue_device", activity.devices.get(position));
            activity.startActivity(intent);
        }
    }
}
