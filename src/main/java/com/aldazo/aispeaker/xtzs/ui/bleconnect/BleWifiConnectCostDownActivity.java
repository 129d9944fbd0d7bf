/*
 * Runs the Bluetooth set-up of a speaker from start to end. onCreate registers for adapter state
 * changes and starts a scan, onLeScan feeds found devices to the list, and a tap links to the
 * device over BLE. onConnectStateChanged opens the Wi-Fi dialog once the link is up, and
 * confirming the dialog runs startConnect: a progress dialog appears and OrionClient is asked for
 * a device code with the chosen network. Each queryWifiStatus call advances the bar and gives up
 * at TIMEOUT_PROGRESS. Success drops the BLE link and loads the speaker list, then the beginner
 * set-up; failure shows a retry dialog. Helper classes reach the activity through its
 * package-private fields and static methods.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivity;
import com.aldazo.aispeaker.xtzs.m.smartconfig.processor.ConnectCallback;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.adapter.BleDeviceAdapter;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.callback.BleScanCallback;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.scan.BleManager;
import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;
import com.aldazo.aispeaker.xtzs.ui.newguide.NewGuideActivity;
import com.aldazo.aispeaker.xtzs.ui.newguide.manager.BeginnerInitManager;
import com.aldazo.aispeaker.xtzs.utils.BluetoothDeviceUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.aldazo.aispeaker.xtzs.utils.NetworkUtil;
import com.sdk.orion.orion.OrionClient;

/**
 * Bluetooth set-up of the cost-down speaker: pick it in the list, give it the Wi-Fi in a dialog,
 * then poll the cloud every 2 s until it is online; the beginner guide follows.
 */
public class BleWifiConnectCostDownActivity extends XYBaseActivity implements BleScanCallback, View.OnClickListener {
    /** Progress gained per poll; a set-up that reaches TIMEOUT_PROGRESS (60 s) has failed. */
    private static final float POLL_PROGRESS = 4f;
    /**
     * At POLL_PROGRESS per poll, this limit is reached on the 30th call of queryWifiStatus (30 × 4
     * = 120).
     */
    private static final float TIMEOUT_PROGRESS = 120f;

    enum NetworkMode {
        WIFI, HOT_SPOT
    }

    int retryCount;
    int maxRetryCount = 3;
    /**
     * Holds pollRunnable; queryWifiStatus and onConnectFailed remove it from here, and onDestroy
     * clears everything pending.
     */
    final Handler handler = new Handler();
    final Runnable pollRunnable = new PeriodicPollRunnable(this);
    /**
     * The MAC address of the chosen device without colons, set in connect; 11:22:33:44:55:66
     * becomes 112233445566.
     */
    String deviceId;
    BleDeviceAdapter deviceAdapter;
    View emptyView;
    /**
     * Always this activity, set in onCreate; showInterestGuide and exitFlow finish through it.
     */
    Activity hostActivity;
    /**
     * True while the no-Wi-Fi, Wi-Fi or failure dialog is up; the connect button of the Wi-Fi
     * dialog sets it back to false.
     */
    boolean isDialogShowing;
    /** Set while the failure dialog is up; a Bluetooth-off then only sets bluetoothOffDuringDialog. */
    boolean retryDialogShowing;
    boolean bluetoothOffDuringDialog;
    Dialog wifiDialog;
    Dialog connectDialog;
    Dialog failDialog;
    Dialog bluetoothDialog;
    /**
     * Reset by startConnect; while it is false and no connect dialog exists, a dropped BLE link is
     * shown as a failed link in onConnectStateChanged.
     */
    boolean isConnected;
    /**
     * Bar value of the current attempt, in the units of ConnectProgressView, starting from 0.
     */
    float progress;
    ConnectProgressView progressView;
    final ConnectCallback connectListener = new WifiConnectCallback(this);
    int callbackCount;
    /**
     * Elapsed-realtime stamp of the latest startConnect, so wall-clock changes do not affect it.
     */
    long connectStartTime;
    final Handler mHandler = new Handler();
    /**
     * Starts as WIFI; startConnect passes hotspot = true to requestDeviceCode only when this is
     * HOT_SPOT.
     */
    NetworkMode networkMode = NetworkMode.WIFI;
    String wifiName;
    String wifiPassword;
    String hotspotPassword;
    boolean speakerListLoaded;

    private BluetoothDevice selectedDevice;
    private CostDownBluetoothReceiver bluetoothReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_wifi_connect_cost_down);
        hostActivity = this;
        ((TextView) findView(R.id.tv_title)).setText(R.string.ble_wifi_connect_title);
        findView(R.id.iv_left).setOnClickListener(this);
        findView(R.id.tv_search).setOnClickListener(this);
        emptyView = findView(R.id.tv_empty);
        deviceAdapter = new BleDeviceAdapter(this);
        ListView listView = findView(R.id.lv_device);
        listView.setAdapter(deviceAdapter);
        // A tap on a row connects to that row's device; connect ignores a null device.
        listView.setOnItemClickListener((parent, view, position, id) -> connect(deviceAdapter.getDevice(position)));
        // This activity is registered as the BleScanCallback before any scan starts below.
        BleManager.getInstance().init(this, this);
        bluetoothReceiver = new CostDownBluetoothReceiver(this);
        // Listens for adapter state changes for the life of the activity; onDestroy unregisters
        // the receiver.
        registerReceiver(bluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        // With Bluetooth off, no scan starts and the user gets the Bluetooth-off dialog instead.
        if (BluetoothDeviceUtils.isBluetoothEnabled()) {
            searchSpeakers(this);
        } else {
            handleBluetoothOff(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending polls and other posted work, so nothing runs against the dialogs after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(bluetoothReceiver);
        // Also ends any BLE link left by a set-up that did not finish.
        BleManager.getInstance().disconnect();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        } else if (v.getId() == R.id.tv_search) {
            // The current link is dropped before the list is cleared and a new scan starts.
            disconnect(this);
            searchSpeakers(this);
        }
    }

    private void connect(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        selectedDevice = device;
        deviceId = device.getAddress().replace(":", "");
        // Clears every row's status, then adds the chosen device back with status 3;
        // onConnectStateChanged later gives it status 4.
        deviceAdapter.resetStatus();
        deviceAdapter.addDevice(device, 0, 0, 3);
        // The result of the link attempt arrives in onConnectStateChanged.
        BleManager.getInstance().connect(device);
    }

    /** Drops the Bluetooth link to the speaker. */
    static void disconnect(BleWifiConnectCostDownActivity activity) {
        BleManager.getInstance().disconnect();
    }

    /** Searches for speakers again. */
    static void searchSpeakers(BleWifiConnectCostDownActivity activity) {
        // Checked here too, because onClick calls this without checking first.
        if (!BluetoothDeviceUtils.isBluetoothEnabled()) {
            handleBluetoothOff(activity);
            return;
        }
        // The list is emptied and the empty view is shown before scanning, so devices from an
        // earlier scan do not stay listed.
        activity.deviceAdapter.clear();
        activity.emptyView.setVisibility(View.VISIBLE);
        BleManager.getInstance().startScan();
    }

    /** Sends the same Wi-Fi again. */
    static void startConnect(BleWifiConnectCostDownActivity activity) {
        activity.startConnect();
    }

    /** Asks for a device code, then writes the Wi-Fi to the speaker (AuthorizeCallback). */
    static void requestDeviceCode(BleWifiConnectCostDownActivity activity, String ssid, String password, int type, boolean hotspot) {
        // The type and hotspot flag go to AuthorizeCallback together with the network details;
        // startConnect always passes type 5.
        OrionClient.getInstance().getDeviceCode(type, new AuthorizeCallback(activity, ssid, password, hotspot, type));
    }

    /** The Wi-Fi dialog: the phone's network with its saved password. */
    static void resetWifiDialog(BleWifiConnectCostDownActivity activity) {
        // Without a Wi-Fi connection on the phone there is no SSID to offer, so the user is sent
        // to the Wi-Fi settings instead.
        if (!NetworkUtil.isWifiConnected(activity)) {
            Dialog dialog = DialogUtil.createAlertDialog(activity, null, activity.getString(R.string.please_connection_wifi),
                    activity.getString(R.string.cancel), new CostDownDismissListener(activity),
                    activity.getString(R.string.ble_wifi_connect_to_settings), new OpenWifiSettingsListener(activity));
            activity.isDialogShowing = true;
            dialog.show();
            return;
        }
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // WifiInfo can return the SSID wrapped in double quotes, so they are removed; a missing
        // info or SSID gives an empty name.
        String ssid = info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        activity.wifiDialog = DialogUtil.createAlertDialog(activity, R.layout.dialog_cost_down_wifi, activity.getString(R.string.ble_wifi_connect_input_wifi),
                ssid, activity.getString(R.string.cancel), new CostDownExitListener(activity),
                activity.getString(R.string.ble_wifi_connect_connect), (dialog, which) -> {
                    // ssid is captured when the dialog is built, so a network change while the
                    // dialog is open is not picked up.
                    activity.wifiName = ssid;
                    activity.wifiPassword = ((EditText) activity.wifiDialog.findViewById(R.id.et_dialog_pwd)).getText().toString();
                    activity.isDialogShowing = false;
                    activity.startConnect();
                });
        // A password saved in AccountStore under this SSID prefills the field; if none is saved,
        // the field keeps the layout's content.
        String saved = AccountStore.getStringPref(ssid);
        if (!TextUtils.isEmpty(saved)) {
            ((EditText) activity.wifiDialog.findViewById(R.id.et_dialog_pwd)).setText(saved);
        }
        activity.isDialogShowing = true;
        activity.wifiDialog.show();
    }

    private void startConnect() {
        // Every attempt starts from zero, so a retry reports its own progress and its own timeout.
        callbackCount = 0;
        isConnected = false;
        progress = 0;
        connectStartTime = SystemClock.elapsedRealtime();
        // A new dialog is built for each attempt; back cannot cancel it, and confirmExit asks the
        // user instead.
        connectDialog = new Dialog(this, R.style.orion_sdk_common_dialog_style);
        connectDialog.setContentView(R.layout.dialog_cost_down_connecting);
        connectDialog.setCancelable(false);
        connectDialog.setOnKeyListener((dialog, keyCode, event) -> confirmExit(keyCode, event));
        progressView = connectDialog.findViewById(R.id.pv_connect);
        connectDialog.show();
        requestDeviceCode(this, wifiName, wifiPassword, 5, networkMode == NetworkMode.HOT_SPOT);
    }

    /** One poll of the set-up: the bar moves on, and after 60 s the set-up has failed. */
    void queryWifiStatus(String requestKey) {
        // Example: after 29 polls the progress is 116; the 30th poll makes it 120 and ends the
        // attempt without another status request.
        progress += POLL_PROGRESS;
        progressView.setProgress(progress);
        if (progress >= TIMEOUT_PROGRESS) {
            // The poll is removed before the failure is reported, so no further query runs after
            // the timeout.
            handler.removeCallbacks(pollRunnable);
            connectListener.onConnectedFailed(1500);
            return;
        }
        // Below the limit, each call makes one status query for the given requestKey.
        OrionClient.getInstance().getConnectStatus(requestKey, new WifiStatusCallback(this));
    }

    static void onConnectFailed(BleWifiConnectCostDownActivity activity) {
        // Polling stops first, so this attempt makes no more status queries.
        activity.handler.removeCallbacks(activity.pollRunnable);
        // Null when no attempt has been started in this activity.
        if (activity.connectDialog != null) {
            activity.connectDialog.dismiss();
        }
        activity.failDialog = DialogUtil.createAlertDialog(activity, activity.getString(R.string.ble_wifi_connect_failed),
                activity.getString(R.string.ble_wifi_connect_failed_tips), activity.getString(R.string.ble_wifi_connect_input_again),
                new RetryDialogListener(activity), activity.getString(R.string.ble_wifi_connect_retry), new CostDownRetryListener(activity));
        // Not cancelable, so the user must close it with one of its two buttons.
        activity.failDialog.setCancelable(false);
        activity.retryDialogShowing = true;
        activity.isDialogShowing = true;
        activity.failDialog.show();
    }

    static void onConnectSucceeded(BleWifiConnectCostDownActivity activity) {
        if (activity.connectDialog != null) {
            activity.connectDialog.dismiss();
        }
        // The BLE link is dropped before the speaker list is loaded.
        BleManager.getInstance().disconnect();
        // SpeakerListCallback carries the flow on, and onSpeakerListLoaded then loads the beginner
        // set-up.
        OrionClient.getInstance().getDeviceList(new SpeakerListCallback(activity));
    }

    static void onSpeakerListLoaded(BleWifiConnectCostDownActivity activity) {
        BeginnerInitManager.getInstance().loadBeginnerInit(new CostDownBeginnerListener(activity));
    }

    static void showInterestGuide(BleWifiConnectCostDownActivity activity) {
        activity.startActivity(NewGuideActivity.getStartIntent(activity));
        // hostActivity is this activity, so the set-up page closes behind the guide.
        activity.hostActivity.finish();
    }

    /** The set-up is over: the home screen. */
    static void exitFlow(BleWifiConnectCostDownActivity activity) {
        activity.startActivity(HomeActivity.getStartIntent(activity));
        activity.hostActivity.finish();
    }

    static void handleBluetoothOff(BleWifiConnectCostDownActivity activity) {
        // A second Bluetooth-off event while the dialog is showing does not stack another dialog.
        if (activity.bluetoothDialog != null && activity.bluetoothDialog.isShowing()) {
            return;
        }
        // The only button is exit; with no cancel button and cancelable set to false, the user
        // cannot stay on the page with Bluetooth off.
        activity.bluetoothDialog = DialogUtil.createAlertDialog(activity, activity.getString(R.string.add_devices_bluetooth_off),
                activity.getString(R.string.add_devices_bluetooth_tips), null, null,
                activity.getString(R.string.ble_wifi_connect_exit), new ExitDialogListener(activity));
        activity.bluetoothDialog.setCancelable(false);
        activity.bluetoothDialog.show();
    }

    /** While the speaker joins the network, back asks first. */
    private boolean confirmExit(int keyCode, KeyEvent event) {
        // The question is shown only on the key's ACTION_UP, so one press opens one dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            DialogUtil.createAlertDialog(this, null, getString(R.string.ble_wifi_connect_exit_tips),
                    getString(R.string.ble_wifi_connect_wait), null, getString(R.string.ble_wifi_connect_exit),
                    new FinishDialogListener(this)).show();
        }
        // Every back event, down and up, is consumed so the connect dialog stays; other keys pass
        // through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Scan results can arrive off the main thread, so the list update is posted to the UI
        // thread.
        runOnUiThread(new DeviceStatusRunnable(this, device, rssi));
    }

    @Override
    public void onConnectStateChanged(BluetoothDevice device, boolean connected) {
        // A new link marks the device with status 4 and opens the Wi-Fi dialog.
        if (connected) {
            deviceAdapter.addDevice(device, 0, 0, 4);
            resetWifiDialog(this);
        } else if (!isConnected && connectDialog == null) {
            deviceAdapter.resetStatus();
            showToast(getString(R.string.ble_wifi_connect_link_failed));
        }
    }

    /**
     * This page does not react to scan start or stop or to these device events.
     */
    @Override
    public void onScanStarted() {
    }

    @Override
    public void onScanStopped() {
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device) {
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
    }
}
