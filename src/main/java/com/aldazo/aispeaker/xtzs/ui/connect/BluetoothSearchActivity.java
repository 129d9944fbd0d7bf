/*
 * Lists bonded and discovered Bluetooth devices whose names start with "小谈-", and opens
 * WifiConnectActivity with the device the user taps. onCreate builds the views first and then
 * calls initData. initData creates the list shared with the adapter and initializes
 * BluetoothController. If the phone has a Bluetooth adapter, it also registers this activity as
 * the connect listener, fills the list from bonded devices and registers a SearchStateListener.
 * Clicks and item clicks are routed through ViewClickAspect before reaching the static handlers,
 * and onDestroy unregisters from the controller.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseActivity;
import com.aldazo.aispeaker.xtzs.ui.connect.adapter.BluetoothDeviceAdapter;
import com.aldazo.aispeaker.xtzs.ui.connect.bluetooth.BluetoothController;
import com.aldazo.aispeaker.xtzs.utils.StatusBarUtil;
import com.aldazo.aispeaker.xtzs.widget.dialog.BluetoothHelpDialog;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙搜索界面
 */

public class BluetoothSearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        BluetoothController.ConnectListener {

    private ListView deviceListView;
    ProgressBar progressBar;
    BluetoothDeviceAdapter adapter;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged;
     * updateDeviceList locks on it.
     */
    List<BluetoothDevice> devices;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Set only by handleItemClick, and stays null until a row inside the list is tapped.
     */
    private BluetoothDevice selectedDevice; //点击列表时选中的设备

    @Override
    protected boolean showPlayer() {
        return false;
    }

    private void startDeviceSearch() {

        // Shows already-bonded devices at once, before any search results arrive through the
        // listener registered next.
        updateDeviceList(BluetoothController.getInstance().getBondedDevices());
        BluetoothController.getInstance().register(getBaseContext(),
                new SearchStateListener(this));

    }
     private void initData() {

        // Must run after initView, because the adapter is attached to the deviceListView that
        // initView looks up.
        devices = new ArrayList<>();
        adapter = new BluetoothDeviceAdapter(this, devices);
        deviceListView.setAdapter(adapter);
        BluetoothController.getInstance().init(this);
        initBluetooth();

    }

    private void initTheme() {

        if (mHandleStatusBar) {
            // Pads the top bar by the status bar height, so its content starts below the status
            // bar.
            findView(R.id.rl_top).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        }
    }

    private void initView() {

        initTheme();
        deviceListView = (ListView) findViewById(R.id.bluetooth_list);
        progressBar = (ProgressBar) findViewById(R.id.pb_blueth_search);

        ImageView imgLeft = (ImageView) findViewById(R.id.iv_left);
        TextView tvEmpty = (TextView) findViewById(R.id.tv_blueth_empty);
        TextView tvSearchRefresh = (TextView) findViewById(R.id.tv_search_refresh);
        TextView title = (TextView) findViewById(R.id.tv_title);

        title.setText(R.string.bluetooth_search);
        tvEmpty.setOnClickListener(this);
        tvSearchRefresh.setOnClickListener(this);
        imgLeft.setOnClickListener(this);

        deviceListView.setOnItemClickListener(this);
    }

    private void initBluetooth() {

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter the screen closes at once, and no listener, search or controller
        // command is started.
        if (bluetoothAdapter == null) {
            showToast("设备不支持蓝牙");
            finish();
            return;
        }

        BluetoothController.getInstance().setConnectListener(this);
        startDeviceSearch();
        BluetoothController.getInstance().handleCommand(this, 402);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_search);
        initView();
        initData();
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Pairs with the register call made in startDeviceSearch.
        BluetoothController.getInstance().unregister(this);
    }

    private static JoinPoint.StaticPart clickPoint;
    private static JoinPoint.StaticPart itemClickPoint;

    static {
        // Join-point descriptions are built once per class load. Each click builds a JoinPoint
        // from them, so ViewClickAspect and PluginAgent see the method signature and its
        // arguments.
        Factory factory = new Factory("BluetoothSearchActivity.java", BluetoothSearchActivity.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.connect.BluetoothSearchActivity", "android.view.View", "v", "", "void"), 140);
        itemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.aldazo.aispeaker.xtzs.ui.connect.BluetoothSearchActivity", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:position:l", "", "void"), 190);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            // The click logic lives in handleClick. Here the activity, view and join point are
            // wrapped together and handed to ViewClickAspect, and any Throwable is rethrown as is.
            ViewClickAspect.aspectOf().aroundOnClick(new SearchOnClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static, so it takes the activity as a parameter. It reports the click to PluginAgent first,
     * then dispatches on the view id; other ids do nothing.
     */
    static final void handleClick(BluetoothSearchActivity activity, View v, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        BluetoothAdapter bluetoothAdapter = activity.bluetoothAdapter;
        switch (v.getId()) {
            /** 返回 **/
            case R.id.iv_left:
                activity.finish();
                break;
            /** 帮助 **/
            case R.id.tv_blueth_empty: {//蓝牙如何配网弹窗
                BluetoothHelpDialog helpDialog = new BluetoothHelpDialog(activity);
                helpDialog.show();
                break;
            }
            /** 刷新按钮 **/
            case R.id.tv_search_refresh: {
                // Any running discovery is cancelled so a refresh always starts a new scan.
                // Meanwhile the list falls back to bonded devices and the progress bar spins.
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }
                activity.progressBar.setIndeterminate(true);
                activity.updateDeviceList(BluetoothController.getInstance().getBondedDevices());
                bluetoothAdapter.startDiscovery();
                break;
            }
        }
    }

    /**
     * 更新设备列表
     */
    final void updateDeviceList(@NonNull List<BluetoothDevice> deviceList) {

        // A null list leaves the current entries and the adapter untouched.
        if (deviceList != null) {
            synchronized (devices) {
                // The list is replaced, not merged, and only devices whose name starts with "小谈-"
                // are kept; unnamed devices are skipped.
                devices.clear();
                // For example, bonded devices named "小谈-01" and "Headset", plus one with no name,
                // leave only "小谈-01" in the list.
                for (BluetoothDevice device : deviceList) {
                    if (device.getName() != null && device.getName().startsWith("小谈-")) {
                        devices.add(device);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        try {
            JoinPoint joinPoint = Factory.makeJP(itemClickPoint, this, this, new Object[]{adapterView, view, Conversions.intObject(position), Conversions.longObject(l)});
            ViewClickAspect.aspectOf().aroundOnItemClick(new SearchItemClickClosure(new Object[]{this, adapterView, view, Conversions.intObject(position), Conversions.longObject(l), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows what the click aspect throws without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable escapes unchanged. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    static final void handleItemClick(BluetoothSearchActivity activity, AdapterView<?> adapterView, View view, int position, long l, JoinPoint joinPoint) {
        // The click is reported to PluginAgent before the device is picked.
        PluginAgent.aspectOf().onItemLick(joinPoint);
        List<BluetoothDevice> devices = activity.devices;

        // A position past the end leaves selectedDevice as it was, and that earlier value (or
        // null) is still sent.
        if (devices.size() > position) {
            activity.selectedDevice = devices.get(position);
        }

        Intent intent = new Intent(activity, WifiConnectActivity.class);
        // BluetoothDevice is Parcelable, so it travels in the Intent under the key "blue_device".
        intent.putExtra("blue_device", activity.selectedDevice);
        activity.startActivity(intent);
    }

    /**
     * Connect events from BluetoothController are ignored on this screen.
     */
    @Override
    public void onDeviceEvent(BluetoothDevice bluetoothDevice, int state) {
    }

    @Override
    public void onConnectFailed(String address) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly and returns false, so the superclass key handling is
        // skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
