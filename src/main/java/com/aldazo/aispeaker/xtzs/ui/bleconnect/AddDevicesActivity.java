/*
 * Runs a timed Bluetooth search for speakers that are ready for set-up and sends the user to one
 * of the set-up screens. startScan clears earlier results and arms a 10-second timeout. On the UI
 * thread, each matching device counts once by address and enables Next. A timeout with nothing
 * found shows a non-cancelable retry dialog. Bluetooth being off, seen on resume or on a tap,
 * stops the search and shows a single settings dialog. Dismissing the retry dialog replays a
 * pending Bluetooth-off. Leaving without a stored speaker offers a logout, unless this screen was
 * opened from home.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivity;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.account.XYLoginFragment;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.callback.BleScanCallback;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.scan.BleScanManager;
import com.aldazo.aispeaker.xtzs.ui.connect.WifiConnectActivity;
import com.aldazo.aispeaker.xtzs.utils.BluetoothDeviceUtils;
import com.aldazo.aispeaker.xtzs.utils.DeviceNameFilter;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashSet;
import java.util.Set;

/**
 * 添加设备: looks for speakers that wait for the network over Bluetooth, then opens the Bluetooth
 * set-up (or the Wi-Fi set-up). A user without any speaker who leaves here is logged out.
 */
public class AddDevicesActivity extends XYBaseActivity implements View.OnClickListener, BleScanCallback {
    /**
     * Length of one search; onScanFinished runs this long after the latest startScan.
     */
    private static final long SCAN_TIME_MS = 10_000;
    private static JoinPoint.StaticPart clickPoint;

    /** Set when a search found nothing; closing the retry dialog then searches again. */
    boolean needReconnect;
    /**
     * Set by showRetryDialog; onResume starts no search while it is true.
     */
    boolean isDialogShowing;
    /** Set while the retry dialog is up: a Bluetooth-off is only remembered in bluetoothOffPending. */
    boolean ignoreBluetoothOff;
    boolean bluetoothOffPending;
    /**
     * The single Bluetooth-off dialog, kept so handleBluetoothOff can tell whether it is already
     * showing.
     */
    Dialog bluetoothDialog;

    private String fromPage;
    /**
     * True from startScan until stopScan; onLeScan ignores devices outside that window.
     */
    boolean scanning;
    /**
     * Addresses counted in the current search; being a set, it counts a device that is reported
     * many times only once.
     */
    private final Set<String> foundAddresses = new HashSet<>();
    private final Handler mHandler = new Handler();
    /**
     * Kept as one instance so that startScan and stopScan can remove the pending timeout.
     */
    private final Runnable scanTimeout = this::onScanFinished;
    private BluetoothStateReceiver bluetoothReceiver;
    private TextView statusText;
    private TextView nextButton;

    static {
        Factory factory = new Factory("AddDevicesActivity.java", AddDevicesActivity.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.bleconnect.AddDevicesActivity", "android.view.View", "v", "", "void"), 90);
    }

    /**
     * from names the page that opens this one ("from_page_home" for the home screen); changeWifi
     * asks the Wi-Fi set-up to move a speaker to another network.
     */
    public static void start(Context context, String from, boolean changeWifi) {
        Intent intent = new Intent(context, AddDevicesActivity.class);
        intent.putExtra("from", from);
        // The extra is present only when true; openWifiSetup checks that it is present, not its
        // value.
        if (changeWifi) {
            intent.putExtra("change_wifi", true);
        }
        // A context that is not an activity has no task to start in, so the intent needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_devices);
        fromPage = getIntent().getStringExtra("from");
        ((TextView) findView(R.id.tv_title)).setText(R.string.add_devices_title);
        statusText = findView(R.id.tv_search_status);
        nextButton = findView(R.id.tv_next);
        findView(R.id.iv_left).setOnClickListener(this);
        findView(R.id.tv_search).setOnClickListener(this);
        findView(R.id.tv_cost_down).setOnClickListener(this);
        findView(R.id.tv_wifi_mode).setOnClickListener(this);
        nextButton.setOnClickListener(this);
        nextButton.setEnabled(false);
        // This activity serves as both the context and the scan callback, so onLeScan receives the
        // results.
        BleScanManager.getInstance().init(this, this);
        bluetoothReceiver = new BluetoothStateReceiver(this);
        // Receives Bluetooth on/off changes for the activity's lifetime; it is unregistered in
        // onDestroy.
        registerReceiver(bluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also the way back from the Bluetooth settings.
        if (!BluetoothDeviceUtils.isBluetoothEnabled()) {
            handleBluetoothOff(this);
        } else if (!scanning && foundAddresses.isEmpty() && !isDialogShowing) {
            startScan();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The search stops whenever the screen pauses, for example when a set-up screen opens.
        stopScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending timeout so that onScanFinished cannot run after the screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(bluetoothReceiver);
    }

    @Override
    public void onClick(View v) {
        // Builds the join point for this click and gives the activity, view and join point to the
        // click aspect as closure state.
        JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
        try {
            ViewClickAspect.aspectOf().aroundOnClick(clickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Wraps any throwable from the aspect, since onClick declares none.
            throw new RuntimeException(throwable);
        }
    }

    AroundClosure clickClosure(Object[] state) {
        return new AddDevicesClickClosure(state);
    }

    /**
     * Reports the click to the tracing agent, then dispatches by view id; ids not listed do
     * nothing.
     */
    static void onAddDevicesClick(AddDevicesActivity activity, View v, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = v.getId();
        if (id == R.id.iv_left) {
            activity.onBackPressed();
        } else if (id == R.id.tv_search) {
            // Search-again checks Bluetooth first and does not restart a search that is already
            // running.
            if (!BluetoothDeviceUtils.isBluetoothEnabled()) {
                handleBluetoothOff(activity);
            } else if (!activity.scanning) {
                activity.startScan();
            }
        } else if (id == R.id.tv_next) {
            activity.openSetup(BleWifiConnectActivity.class);
        } else if (id == R.id.tv_cost_down) {
            activity.openSetup(BleWifiConnectCostDownActivity.class);
        } else if (id == R.id.tv_wifi_mode) {
            openWifiSetup(activity);
        }
    }

    /**
     * Both Bluetooth set-up screens need Bluetooth on; the search stops before the set-up screen
     * starts.
     */
    private void openSetup(Class<?> setupActivity) {
        if (!BluetoothDeviceUtils.isBluetoothEnabled()) {
            handleBluetoothOff(this);
            return;
        }
        stopScan();
        startActivity(new Intent(this, setupActivity));
    }

    /** Whether a search is running. */
    static boolean isScanning(AddDevicesActivity activity) {
        return activity.scanning;
    }

    /** Searches again. */
    static void startScan(AddDevicesActivity activity) {
        activity.startScan();
    }

    /** The speaker is set up over Wi-Fi instead. */
    static void openWifiSetup(AddDevicesActivity activity) {
        activity.stopScan();
        Intent intent = new Intent(activity, WifiConnectActivity.class);
        // Passes change_wifi on only when this screen was started with it.
        if (activity.getIntent().hasExtra("change_wifi")) {
            intent.putExtra("change_wifi", true);
        }
        activity.startActivity(intent);
    }

    /**
     * Clears the results of any earlier search and restarts the timeout, so a second call gets a
     * full 10 seconds from that call.
     */
    void startScan() {
        scanning = true;
        needReconnect = false;
        foundAddresses.clear();
        nextButton.setEnabled(false);
        statusText.setText(R.string.add_devices_searching);
        BleScanManager.getInstance().startScan();
        mHandler.removeCallbacks(scanTimeout);
        mHandler.postDelayed(scanTimeout, SCAN_TIME_MS);
    }

    private void stopScan() {
        mHandler.removeCallbacks(scanTimeout);
        // Guarded so that the scan manager is told to stop only a scan this screen started.
        if (scanning) {
            scanning = false;
            BleScanManager.getInstance().stopScan();
        }
    }

    private void onScanFinished() {
        stopScan();
        // A search that found at least one speaker ends quietly and leaves Next enabled.
        if (foundAddresses.isEmpty()) {
            needReconnect = true;
            statusText.setText(R.string.add_devices_none);
            showRetryDialog();
        }
    }

    Dialog createRetryDialog() {
        // The Wi-Fi mode button goes to AddDevicesRetryListener and the search-again button goes
        // to AddDevicesDialogListener.
        return DialogUtil.createAlertDialog(this, getString(R.string.add_devices_none),
                getString(R.string.add_devices_none_tips), getString(R.string.add_devices_wifi_mode),
                new AddDevicesRetryListener(this), getString(R.string.add_devices_search_again), new AddDevicesDialogListener(this));
    }

    Dialog createBluetoothDialog() {
        return DialogUtil.createAlertDialog(this, getString(R.string.add_devices_bluetooth_off),
                getString(R.string.add_devices_bluetooth_tips), getString(R.string.cancel),
                new DismissDialogListener(this), getString(R.string.add_devices_open_bluetooth),
                new OpenBluetoothSettingsListener(this));
    }

    private void showRetryDialog() {
        Dialog dialog = createRetryDialog();
        // Back presses and outside taps do not close it.
        dialog.setCancelable(false);
        // On dismiss, a Bluetooth-off that arrived while the dialog was up is handled now.
        dialog.setOnDismissListener(d -> {
            ignoreBluetoothOff = false;
            if (bluetoothOffPending) {
                handleBluetoothOff(this);
            }
        });
        isDialogShowing = true;
        // Set before show, so any Bluetooth-off from then on is only recorded.
        ignoreBluetoothOff = true;
        dialog.show();
    }

    /** Asks for Bluetooth, which the set-up needs, unless the question is already up. */
    static void handleBluetoothOff(AddDevicesActivity activity) {
        activity.stopScan();
        activity.statusText.setText(R.string.add_devices_bluetooth_off);
        // A dialog that is already showing is kept; a tap on search meanwhile only updates the
        // status text.
        if (activity.bluetoothDialog != null && activity.bluetoothDialog.isShowing()) {
            return;
        }
        activity.bluetoothDialog = activity.createBluetoothDialog();
        activity.bluetoothDialog.show();
    }

    /** After logging out: back to the login screen. */
    static void exitFlow(AddDevicesActivity activity) {
        // Clears the stored account before the login screen opens; this screen then finishes.
        AccountStore.logout();
        activity.startActivity(ContainsFragmentActivity.getStartIntent(activity, XYLoginFragment.class, null, true));
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        // A null stored speaker list and an empty one both count as having no speaker.
        boolean noSpeaker = AccountStore.getSpeakerList() == null || AccountStore.getSpeakerList().isEmpty();
        // Back is intercepted only when the screen was not opened from home and no speaker is
        // stored. Confirming logs out through OrionClient, and AddDevicesLogoutCallback handles
        // the answer.
        if (!"from_page_home".equals(fromPage) && noSpeaker) {
            DialogUtil.createAlertDialog(this, null, getString(R.string.add_devices_logout_tips), getString(R.string.cancel),
                    (dialog, which) -> dialog.dismiss(), getString(R.string.add_devices_logout),
                    (dialog, which) -> OrionClient.getInstance().logout(new AddDevicesLogoutCallback(this))).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // The check and the view updates run on the UI thread, where startScan also clears
        // foundAddresses.
        runOnUiThread(() -> {
            // A device counts only while a search runs, when its name is supported and its address
            // is new. The same speaker reported three times raises the count once.
            if (scanning && DeviceNameFilter.isSupportedName(device.getName()) && foundAddresses.add(device.getAddress())) {
                statusText.setText(getString(R.string.add_devices_found, foundAddresses.size()));
                nextButton.setEnabled(true);
            }
        });
    }

    @Override
    public void onScanStarted() {
    }

    @Override
    public void onScanStopped() {
    }

    @Override
    public void onConnectStateChanged(BluetoothDevice device, boolean connected) {
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice adDevice) {
    }

    @Override
    public void onDeviceConnected(BluetoothDevice adDevice) {
    }
}
