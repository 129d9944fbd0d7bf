/*
 * Lets the user pick a speaker in a device picker dialog, links it over Bluetooth LE through the
 * shared BleScanManager, and reports the link's state in a status line. onCreate registers this
 * activity as the manager's callback, so scan results, link requests and link changes all come
 * back through the callback methods below. Scan results pass through onLeScan into the picker.
 * onDeviceConnected starts the link for the device it receives. onConnectStateChanged either shows
 * the linked speaker's name or opens the failure page. Clicks are wrapped for the click aspect
 * before reaching onBleConnectClick.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivity;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.callback.BleScanCallback;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.dvicepicker.DevicePickerFragment;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.scan.BleScanManager;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Connects a speaker picked in the device picker dialog over Bluetooth LE and shows the link's
 * state; a failed link opens the failure page.
 */
public class BleConnectActivity extends XYBaseActivity implements View.OnClickListener, BleScanCallback {
    /**
     * Describes the execution of onClick, so the click aspect and the trace agent get a join point
     * for each click; it is built once in the static block below.
     */
    private static JoinPoint.StaticPart clickPoint;
    private TextView statusText;
    /**
     * Null until the start button is first pressed, so onLeScan drops every result before then.
     */
    private DevicePickerFragment picker;

    static {
        Factory factory = new Factory("BleConnectActivity.java", BleConnectActivity.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.bleconnect.BleConnectActivity", "android.view.View", "v", "", "void"), 60);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_connect);
        ((TextView) findView(R.id.tv_title)).setText(R.string.ble_wifi_connect_title);
        statusText = findView(R.id.tv_search_status);
        findView(R.id.iv_left).setOnClickListener(this);
        findView(R.id.tv_start_connect).setOnClickListener(this);
        // The manager is a singleton, and init hands it this activity as the callback that
        // receives its scan and link events.
        BleScanManager.getInstance().init(this, this);
    }

    /** The link made here is closed with the page, so no callback reaches it once it is gone. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleScanManager.getInstance().closeGatt();
    }

    @Override
    public void onClick(View v) {
        // The join point carries this activity and the clicked view, and the closure bundles them
        // for the aspect that runs around the click; a Throwable from it is rethrown unchecked
        // because onClick cannot declare it.
        JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
        try {
            ViewClickAspect.aspectOf().aroundOnClick(new BleConnectClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    /**
     * The real click handling, reached through the closure. The back arrow finishes the page, the
     * start button opens a new picker, and any other id is ignored.
     */
    static void onBleConnectClick(BleConnectActivity activity, View v, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        if (v.getId() == R.id.iv_left) {
            activity.finish();
        } else if (v.getId() == R.id.tv_start_connect) {
            // Each press replaces the stored picker, so later scan results reach only the newest
            // dialog.
            activity.picker = DevicePickerFragment.newInstance(activity, null, true);
            activity.picker.show(activity.getFragmentManager(), "device_picker");
        }
    }

    /** The speaker picked in the dialog. */
    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        // Shows the connecting state before the result; onConnectStateChanged overwrites it once
        // the link succeeds or fails.
        statusText.setText(getString(R.string.ble_connect_connecting, device.getName()));
        BleScanManager.getInstance().connect(device);
    }

    @Override
    public void onConnectStateChanged(BluetoothDevice device, boolean connected) {
        if (connected) {
            statusText.setText(getString(R.string.ble_connect_connected, device.getName()));
        } else {
            statusText.setText(R.string.ble_wifi_connect_link_failed);
            // The failure page opens on top of this one, which stays in the back stack with its
            // failure text.
            startActivity(new Intent(this, BleWifiConnectFailActivity.class));
        }
    }

    /** Scan results go to the picker's list while it is shown. */
    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // isAdded turns false once the dialog is dismissed, so results stop reaching a closed
        // picker even though the reference is still held.
        if (picker != null && picker.isAdded()) {
            picker.onLeScan(device, rssi, scanRecord);
        }
    }

    @Override
    public void onScanStarted() {
    }

    @Override
    public void onScanStopped() {
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device) {
    }
}
