/*
 * Sets up a speaker's Wi-Fi over Bluetooth LE across four pages, shown one at a time: model
 * choice, speaker scan, network entry and connecting. The BleScanManager singleton reports scan
 * results and link changes to this activity's callbacks, and a successful link moves the scan page
 * on to the network page. startConnect arms a 60-second timeout and requests a device code. Once
 * the code arrives, the network name, password, code and mode are written to the speaker, and a
 * timer polls the cloud with a request key until it reports Wi-Fi, the timeout fires or a failure
 * is reported. On success the link is dropped, a connected event is posted and the device list is
 * fetched before the beginner guide starts; on failure a retry dialog appears. onDestroy cancels
 * the polling, the timeout, the receiver, the scan and the link.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivity;
import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.m.smartconfig.WifiUtils;
import com.aldazo.aispeaker.xtzs.m.smartconfig.processor.ConnectCallback;
import com.aldazo.aispeaker.xtzs.push.WifiConnectedEvent;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.adapter.BleDeviceAdapter;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.callback.BleScanCallback;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.scan.BleScanManager;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.style.NanoStyle;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.util.WifiRequestKey;
import com.aldazo.aispeaker.xtzs.ui.newguide.NewGuideFlow;
import com.aldazo.aispeaker.xtzs.utils.BluetoothDeviceUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.aldazo.aispeaker.xtzs.widget.dialog.BleNoneMiniDialog;
import com.aldazo.aispeaker.xtzs.widget.dialog.CannotSupportDialog;
import com.aldazo.aispeaker.xtzs.widget.dialog.HotSpotNetworkingDialog;
import com.aldazo.aispeaker.xtzs.widget.dialog.PowerErrorDialog;
import com.sdk.orion.bean.ConnectedStatus;
import com.sdk.orion.bean.XYOpenPlatform.XYAuthorizeBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import java.util.Timer;

/**
 * Bluetooth set-up of a speaker: pick the model and wait for its light, pick the speaker found
 * over Bluetooth LE, give it the Wi-Fi (or the phone's hotspot) over GATT, then poll the cloud
 * until the speaker is online and go on to the beginner guide.
 */
public class BleWifiConnectActivity extends XYBaseActivity implements BleScanCallback {
    private static final String TAG = "WifiConnectActivity";
    /**
     * Counted from startConnect. If the cloud has not reported Wi-Fi by then, connectTimeout fails
     * the attempt.
     */
    private static final long CONNECT_TIMEOUT_MS = 60_000;
    /**
     * The first poll runs at once and the rest follow at this period.
     */
    private static final long POLL_PERIOD_MS = 2_000;
    /**
     * The device code is requested at most three times. After the first failure retryCount is 1
     * and after the second it is 2, and both are below 3, so the request is retried. After the
     * third failure it reaches 3 and the attempt fails.
     */
    private static final int MAX_RETRY = 3;
    /**
     * These indexes must match the order of the pages array built in onCreate.
     */
    private static final int PAGE_DEVICE = 0;
    private static final int PAGE_SCAN = 1;
    private static final int PAGE_WIFI = 2;
    private static final int PAGE_CONNECTING = 3;
    private static JoinPoint.StaticPart clickPoint;

    /**
     * In WIFI mode the phone's current network is used; in HOT_SPOT mode the typed name and
     * password are used. The speaker receives the mode as "0" or "1".
     */
    enum NetworkMode {
        WIFI, HOT_SPOT
    }

    BleDeviceAdapter deviceAdapter;
    View emptyView;
    BluetoothDevice selectedDevice;
    /** Hands the classic-Bluetooth bonding of the picked speaker (ConnectStartTask) its results. */
    Handler bondListener = new Handler();
    /**
     * Set by connectTimeout and reset by startConnect; it keeps a poll answer that arrives late
     * from reporting success.
     */
    boolean isConnectTimeout;
    boolean isConnectFailed;
    /** Set while the link-lost dialog is up, which a Bluetooth-off dialog must not cover. */
    boolean dialogShowing;
    boolean isDialogShowing;
    boolean bluetoothOffPending;
    Dialog exitDialog;
    Dialog failDialog;
    Dialog tipDialog;
    Dialog bluetoothOffDialog;
    Dialog locationDialog;
    EditText wifiPasswordInput;
    EditText hotspotPasswordInput;
    EditText ssidInput;
    TextView wifiNameView;
    View wifiSelectView;
    TextView networkTipsView;
    TextView deviceTipsView;
    PageIndicator indicator;
    NanoStyle[] styles = NanoStyle.STYLES;
    /** 1 adds the power-on step to the device tips. */
    int tipsType;
    /** 0 for the Nano; sent with the traces. */
    int productType;
    NetworkMode networkMode = NetworkMode.WIFI;
    String wifiName;
    String wifiPassword;
    String hotspotPassword;
    int connectResultCount;
    long connectStartTime;
    /**
     * Counts failed device-code requests in the current attempt; it is reset on success and when
     * the attempt gives up.
     */
    int retryCount;
    /**
     * Runs the timeout on the main thread; onDestroy clears it so the timeout cannot fire after
     * the page is gone.
     */
    final Handler mHandler = new Handler();
    boolean speakerListLoaded;

    private final ConnectCallback connectCallback = new WifiConnectCallback(this);
    /**
     * The timeout flag is set before anything else, so a poll answer already in flight is ignored.
     * Polling then stops and the failure is reported with code 1500.
     */
    private final Runnable connectTimeout = () -> {
        isConnectTimeout = true;
        stopPolling();
        connectCallback.onConnectedFailed(1500);
    };
    private BluetoothStateReceiver bluetoothReceiver;
    private View[] pages;
    private int page;
    /**
     * Not null exactly while polling runs; the poll answer checks it, so answers that arrive after
     * stopPolling are dropped.
     */
    private Timer pollTimer;
    /**
     * Null until the first device code arrives, and pollWifiStatus does nothing while it is null.
     */
    private String requestKey;

    static {
        Factory factory = new Factory("BleWifiConnectActivity.java", BleWifiConnectActivity.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.bleconnect.BleWifiConnectActivity", "android.view.View", "v", "", "void"), 320);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_wifi_connect);
        tipsType = getIntent().getIntExtra("tips_type", 0);
        productType = getIntent().getIntExtra("product_type", 0);
        // The array order gives each page its index, which must match the PAGE_ constants.
        pages = new View[]{findView(R.id.ll_device_page), findView(R.id.ll_scan_page), findView(R.id.ll_wifi_page), findView(R.id.ll_connecting_page)};
        // One listener serves every button below. The closure bundles this activity, the view and
        // the join point for the click aspect, and leads on to handleClick.
        View.OnClickListener clickListener = v -> {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            try {
                ViewClickAspect.aspectOf().aroundOnClick(new OnClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw new RuntimeException(throwable);
            }
        };
        for (int id : new int[]{R.id.iv_left, R.id.tv_start_connect, R.id.tv_power_error, R.id.tv_no_device,
                R.id.ll_wifi_select, R.id.tv_wifi_help, R.id.tv_connect}) {
            findView(id).setOnClickListener(clickListener);
        }
        initDevicePage();
        deviceAdapter = new BleDeviceAdapter(this);
        emptyView = findView(R.id.tv_empty);
        ListView deviceList = findView(R.id.lv_device);
        deviceList.setAdapter(deviceAdapter);
        deviceList.setOnItemClickListener(new DeviceItemClickListener(this));
        initWifiPage();
        // Starting on the device page does not read the Wi-Fi; that happens only when the Wi-Fi
        // page is shown.
        showPage(PAGE_DEVICE);
        // Registers this activity as the callback for all scan and link events.
        BleScanManager.getInstance().init(this, this);
        bluetoothReceiver = new BluetoothStateReceiver(this);
        // Bluetooth on and off changes are received until onDestroy unregisters the receiver.
        registerReceiver(bluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    private void initDevicePage() {
        ((TextView) findView(R.id.tv_title)).setText(R.string.ble_wifi_connect_title);
        deviceTipsView = findView(R.id.tv_device_tips);
        indicator = findView(R.id.indicator);
        indicator.setCount(styles.length);
        ViewPager pager = findView(R.id.vp_style);
        // One ImageView is created per style when the pager needs it and removed when the pager
        // drops it. The view itself is the page key, so isViewFromObject compares them by
        // identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return styles.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView picture = new ImageView(container.getContext());
                picture.setImageResource(styles[position].getPicture());
                container.addView(picture);
                return picture;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        PageChangeListener pageChangeListener = new PageChangeListener(this);
        pager.addOnPageChangeListener(pageChangeListener);
        // ViewPager does not report its first page as selected on its own, so the listener is
        // called once by hand to apply the first style.
        pageChangeListener.onPageSelected(0);
    }

    private void initWifiPage() {
        wifiNameView = findView(R.id.tv_wifi_name);
        wifiSelectView = findView(R.id.ll_wifi_select);
        ssidInput = findView(R.id.et_ssid);
        wifiPasswordInput = findView(R.id.et_wifi_pwd);
        hotspotPasswordInput = findView(R.id.et_hotspot_pwd);
        networkTipsView = findView(R.id.tv_network_tips);
        ssidInput.addTextChangedListener(new SsidWatcher(this));
        wifiPasswordInput.addTextChangedListener(new PasswordWatcher(this));
        hotspotPasswordInput.addTextChangedListener(new ConfirmPasswordWatcher(this));
        CheckBox hotspotBox = findView(R.id.cb_hotspot);
        hotspotBox.setOnCheckedChangeListener(new WifiModeSwitchListener(this, findView(R.id.tv_wifi_title),
                findView(R.id.tv_wifi_subtitle), findView(R.id.tv_wifi_help)));
    }

    /** The phone's current Wi-Fi, its saved password, and the connect button to match. */
    private void refreshWifi() {
        // The WifiManager comes from the application context rather than from the activity.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // getSSID wraps most names in quotes, so "\"Home\"" becomes Home; missing connection info
        // gives an empty name.
        String ssid = info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        // Android returns this placeholder when the name cannot be read, and it is treated as
        // having no Wi-Fi.
        if ("<unknown ssid>".equals(ssid)) {
            ssid = "";
        }
        wifiNameView.setText(ssid);
        // Saved passwords are keyed by network name. An empty or missing entry leaves whatever the
        // user has typed untouched.
        String saved = TextUtils.isEmpty(ssid) ? null : AccountStore.getStringPref(ssid);
        if (!TextUtils.isEmpty(saved)) {
            wifiPasswordInput.setText(saved);
        }
        // In hotspot mode the button state is not touched here.
        if (networkMode == NetworkMode.WIFI) {
            int length = wifiPasswordInput.length();
            // && binds before ||, so the button is disabled with no network name or with a 1 to 7
            // character password. An empty password passes, as for an open network: length 0
            // enables, 5 disables and 8 enables.
            if (TextUtils.isEmpty(ssid) || length >= 1 && length <= 7) {
                disableNextButton();
            } else {
                enableNextButton();
            }
        }
    }

    private void showPage(int page) {
        // The recorded page drives onBackPressed, onResume and onConnectStateChanged.
        this.page = page;
        for (int i = 0; i < pages.length; i++) {
            pages[i].setVisibility(i == page ? View.VISIBLE : View.GONE);
        }
        if (page == PAGE_WIFI) {
            refreshWifi();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the system Wi-Fi settings, which the network row opens, reads the
        // network again.
        if (page == PAGE_WIFI) {
            refreshWifi();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Polling and the timeout are cancelled first, so neither can call back into the finished
        // page; after that the receiver, scan and link are released.
        stopPolling();
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(bluetoothReceiver);
        BleScanManager.getInstance().stopScan();
        BleScanManager.getInstance().disconnect();
    }

    /**
     * The real click handling, reached through the closure, with each view id mapped to one
     * action.
     */
    static void handleClick(BleWifiConnectActivity activity, View v, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = v.getId();
        if (id == R.id.iv_left) {
            activity.onBackPressed();
        } else if (id == R.id.tv_start_connect) {
            activity.showPage(PAGE_SCAN);
            // The scan page shows before the search, so if Bluetooth or location is missing, its
            // dialog appears over the scan page.
            searchSpeakers(activity);
        } else if (id == R.id.tv_power_error) {
            new PowerErrorDialog(activity, null).setStage(activity.tipsType).applyStyle(NanoStyle.getCurrentStyle()).show();
        } else if (id == R.id.tv_no_device) {
            // The dialog is given a callback that searches again.
            new BleNoneMiniDialog(activity, () -> searchSpeakers(activity)).show();
        } else if (id == R.id.ll_wifi_select) {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else if (id == R.id.tv_wifi_help) {
            if (activity.networkMode == NetworkMode.HOT_SPOT) {
                new HotSpotNetworkingDialog(activity, null).show();
            } else {
                new CannotSupportDialog(activity).show();
            }
        } else if (id == R.id.tv_connect) {
            activity.startConnect();
        }
    }

    final void enableNextButton() {
        TextView next = findView(R.id.tv_connect);
        next.setEnabled(true);
        next.setBackgroundResource(R.drawable.btn_orange);
    }

    final void disableNextButton() {
        TextView next = findView(R.id.tv_connect);
        next.setEnabled(false);
        next.setBackgroundResource(R.drawable.bg_wifi_connect_disable);
    }

    static void enableNextButton(BleWifiConnectActivity activity) {
        activity.enableNextButton();
    }

    static void disableNextButton(BleWifiConnectActivity activity) {
        activity.disableNextButton();
    }

    /** Scanning needs Bluetooth, and location on systems before Android 12. */
    static boolean canScan(BleWifiConnectActivity activity) {
        // isLocationReady already returns true on the systems where location is not needed.
        return BluetoothDeviceUtils.isBluetoothEnabled() && activity.isLocationReady();
    }

    /** Searches for speakers again, or asks for what the search lacks. */
    static void searchSpeakers(BleWifiConnectActivity activity) {
        if (!BluetoothDeviceUtils.isBluetoothEnabled()) {
            activity.showBluetoothOffDialog();
        } else if (!activity.isLocationReady()) {
            activity.showLocationDialog();
        } else {
            // The old results are cleared and the empty view shown before scanning, so stale
            // speakers never appear; new ones arrive through onLeScan.
            activity.deviceAdapter.clear();
            activity.emptyView.setVisibility(View.VISIBLE);
            BleScanManager.getInstance().startScan();
        }
    }

    /** Back to the speaker list after a failed attempt. */
    static void backToSpeakerList(BleWifiConnectActivity activity) {
        // The current link is dropped before rescanning, so the next pick starts unlinked.
        BleScanManager.getInstance().disconnect();
        activity.showPage(PAGE_SCAN);
        searchSpeakers(activity);
    }

    static void pollWifiStatus(BleWifiConnectActivity activity) {
        activity.pollWifiStatus();
    }

    /** The hotspot used last time, to start from. */
    static void fillLastHotspot(BleWifiConnectActivity activity) {
        String hotspot = AccountStore.getHotspotName();
        // Fills the fields only while the name field is empty, so text the user typed is kept. The
        // password is looked up with the hotspot name as its key.
        if (!TextUtils.isEmpty(hotspot) && activity.ssidInput.length() == 0) {
            activity.ssidInput.setText(hotspot);
            activity.hotspotPasswordInput.setText(AccountStore.getStringPref(hotspot));
        }
    }

    static View findStartConnectView(BleWifiConnectActivity activity, int id) {
        return activity.findViewById(id);
    }

    static View findPowerErrorView(BleWifiConnectActivity activity, int id) {
        return activity.findViewById(id);
    }

    static CharSequence fromHtml(BleWifiConnectActivity activity, String html) {
        return Html.fromHtml(html);
    }

    private boolean isLocationReady() {
        // Before Android 6 a Bluetooth LE scan needs no location, and from Android 12 it is not
        // checked here. For example, Android 10 with both GPS and network location off returns
        // false, and searchSpeakers shows the location dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    void showBluetoothOffDialog() {
        // Returns early while one is showing, so repeated calls do not stack dialogs.
        if (bluetoothOffDialog != null && bluetoothOffDialog.isShowing()) {
            return;
        }
        bluetoothOffDialog = DialogUtil.createAlertDialog(this, getString(R.string.add_devices_bluetooth_off),
                getString(R.string.add_devices_bluetooth_tips), getString(R.string.ble_wifi_connect_exit),
                new FinishDialogClickListener(this), getString(R.string.add_devices_open_bluetooth), new BluetoothSettingsClickListener(this));
        // It cannot be cancelled by touch; the back key goes to BackKeyListener.
        bluetoothOffDialog.setCancelable(false);
        bluetoothOffDialog.setOnKeyListener(new BackKeyListener(this));
        bluetoothOffDialog.show();
    }

    private void showLocationDialog() {
        locationDialog = DialogUtil.createAlertDialog(this, getString(R.string.ble_wifi_connect_location),
                getString(R.string.ble_wifi_connect_location_tips), getString(R.string.cancel),
                new CloseDialogClickListener(this), getString(R.string.ble_wifi_connect_to_settings), new LocationSettingsClickListener(this));
        // The user must choose either cancel or settings.
        locationDialog.setCancelable(false);
        locationDialog.show();
    }

    /** The Bluetooth link to the picked speaker is made again. */
    void resumeConnect() {
        // Does nothing until some speaker has been linked.
        if (selectedDevice != null) {
            BleScanManager.getInstance().connect(selectedDevice);
        }
    }

    private void startConnect() {
        // In hotspot mode the hotspot password is also stored as wifiPassword, because writeData
        // sends only wifiPassword.
        if (networkMode == NetworkMode.HOT_SPOT) {
            wifiName = ssidInput.getText().toString();
            hotspotPassword = hotspotPasswordInput.getText().toString();
            wifiPassword = hotspotPassword;
        } else {
            wifiName = wifiNameView.getText().toString();
            wifiPassword = wifiPasswordInput.getText().toString();
        }
        // An empty name stops here, before any flag, page or timer changes.
        if (TextUtils.isEmpty(wifiName)) {
            showToast(getString(R.string.please_connection_wifi));
            return;
        }
        hideKeyboard();
        // Resets what the previous attempt set, so its timeout or failure cannot affect this one.
        connectResultCount = 0;
        isConnectTimeout = false;
        isConnectFailed = false;
        connectStartTime = SystemClock.elapsedRealtime();
        showPage(PAGE_CONNECTING);
        // The timeout is armed before the code request, so a request that never answers still ends
        // in failure.
        mHandler.postDelayed(connectTimeout, CONNECT_TIMEOUT_MS);
        requestDeviceCode();
    }

    /** A one-time device code; the speaker binds to the account with it. */
    private void requestDeviceCode() {
        OrionClient.getInstance().getDeviceCode(5, new JsonXYCallback<XYAuthorizeBean>() {
            @Override
            public void onSucceed(XYAuthorizeBean bean) {
                retryCount = 0;
                // The code is saved through Constant and read back into AccountStore; the value
                // AccountStore then returns is the one sent to the speaker.
                Constant.saveAuthorizeCode(bean.getDeviceCode());
                AccountStore.setOrionCode(Constant.getAuthorizeCode());
                String code = AccountStore.getOrionCode();
                // The speaker gets the name, the password, the code joined to the Wi-Fi key by "&"
                // (code abc and key k1 give "abc&k1"), and "1" for hotspot or "0" for Wi-Fi.
                BleScanManager.getInstance().writeData(wifiName, wifiPassword, code + "&" + WifiUtils.getWifiKey(),
                        networkMode == NetworkMode.HOT_SPOT ? "1" : "0");
                // selectedDevice is set when the link is made in onConnectStateChanged. Its
                // address loses its colons: AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF.
                String deviceId = selectedDevice.getAddress().replace(":", "");
                requestKey = WifiRequestKey.buildRequestKey(deviceId, code, WifiUtils.getWifiKey());
                // Any earlier timer is stopped first, so only one timer polls at a time.
                stopPolling();
                pollTimer = new Timer();
                // A delay of 0 polls at once, then every POLL_PERIOD_MS.
                pollTimer.schedule(new WifiStatusPollTask(BleWifiConnectActivity.this), 0, POLL_PERIOD_MS);
            }

            @Override
            public void onFailed(int code, String msg) {
                LogUtil.d(TAG, "getOrionCode fail code: " + code + ", msg: " + msg);
                if (++retryCount < MAX_RETRY) {
                    requestDeviceCode();
                } else {
                    retryCount = 0;
                    // Giving up reports the failure with code 1580.
                    connectCallback.onConnectedFailed(1580);
                }
            }
        });
    }

    /** Runs on the poll timer's thread; the answer comes on the main thread. */
    private void pollWifiStatus() {
        // The key is read once, so the whole request uses one value.
        String key = requestKey;
        if (key == null) {
            return;
        }
        OrionClient.getInstance().getConnectStatus(key, new JsonXYCallback<ConnectedStatus>() {
            @Override
            public void onSucceed(ConnectedStatus status) {
                // Success needs Wi-Fi status 1, no timeout and a live timer. stopPolling nulls the
                // timer, so a second success answer from an overlapping poll is ignored.
                if (status != null && status.getWifiStatus() == 1 && !isConnectTimeout && pollTimer != null) {
                    stopPolling();
                    mHandler.removeCallbacks(connectTimeout);
                    connectCallback.onConnectedSucceed();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed poll is only logged; polling goes on until success, the timeout or a
                // failure.
                LogUtil.d(TAG, "get wifi status failed: " + code + ", " + msg);
            }
        });
    }

    /**
     * Calling it when no timer runs does nothing, which is why it is called from several places.
     */
    private void stopPolling() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    /**
     * Stops polling and the timeout, drops the link, and offers to exit or retry in a dialog that
     * cannot be cancelled.
     */
    void onWifiConnectFailed() {
        stopPolling();
        mHandler.removeCallbacks(connectTimeout);
        isConnectFailed = true;
        BleScanManager.getInstance().disconnect();
        failDialog = DialogUtil.createAlertDialog(this, getString(R.string.ble_wifi_connect_failed),
                getString(R.string.ble_wifi_connect_failed_tips), getString(R.string.ble_wifi_connect_exit),
                new ExitDialogClickListener(this), getString(R.string.ble_wifi_connect_retry), new ReconnectDialogListener(this));
        failDialog.setCancelable(false);
        isDialogShowing = true;
        failDialog.show();
    }

    void onWifiConnectSucceed() {
        // The link is dropped once the speaker is on Wi-Fi, and the posted event tells other
        // subscribers.
        BleScanManager.getInstance().disconnect();
        EventBus.getDefault().post(new WifiConnectedEvent());
        OrionClient.getInstance().getDeviceList(new DeviceListCallback(this));
    }

    /** Whether or not the list came, the set-up goes on to the beginner guide. */
    void onSpeakerListFetched() {
        if (!speakerListLoaded) {
            LogUtil.d(TAG, "speaker list not loaded");
        }
        new NewGuideFlow().start(this);
    }

    @Override
    public void onBackPressed() {
        // While connecting, back asks whether to wait or exit instead of leaving.
        if (page == PAGE_CONNECTING) {
            exitDialog = DialogUtil.createAlertDialog(this, null, getString(R.string.ble_wifi_connect_exit_tips),
                    getString(R.string.ble_wifi_connect_wait), new CancelDialogListener(this),
                    getString(R.string.ble_wifi_connect_exit), new ExitDialogClickListener(this));
            isDialogShowing = true;
            exitDialog.show();
        } else if (page == PAGE_WIFI) {
            // From the Wi-Fi page, back drops the link and scans again.
            backToSpeakerList(this);
        } else if (page == PAGE_SCAN) {
            // The scan stops before the device page returns.
            BleScanManager.getInstance().stopScan();
            showPage(PAGE_DEVICE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // runOnUiThread runs the task at once on the main thread, or queues it from any other
        // thread, so the list is only touched on the main thread.
        runOnUiThread(new BluetoothDeviceFoundTask(this, device, rssi));
    }

    @Override
    public void onConnectStateChanged(BluetoothDevice device, boolean connected) {
        LogUtil.d(TAG, "onConnectStateChanged: " + device.getAddress() + " " + connected);
        if (connected) {
            // The linked speaker is kept for the device-code request and for resumeConnect.
            selectedDevice = device;
            deviceAdapter.addDevice(device, 0, 0, 4);
            // Only the scan page moves on; a link event on any other page leaves the page as it
            // is.
            if (page == PAGE_SCAN) {
                showPage(PAGE_WIFI);
            }
        } else if (page == PAGE_WIFI) {
            // The speaker is needed until it has its Wi-Fi: offer to link it again.
            Dialog dialog = DialogUtil.createAlertDialog(this, null, getString(R.string.ble_wifi_connect_lost),
                    null, null, getString(R.string.ble_wifi_connect_relink), new DismissDialogClickListener(this));
            dialog.setCancelable(false);
            dialogShowing = true;
            dialog.show();
        } else if (page == PAGE_SCAN) {
            // A failed link on the scan page resets the list's status and shows a tip; on the
            // device and connecting pages a lost link is ignored here.
            isConnectFailed = true;
            deviceAdapter.resetStatus();
            tipDialog = DialogUtil.createAlertDialog(this, null, getString(R.string.ble_wifi_connect_link_failed),
                    null, null, getString(R.string.ble_wifi_connect_know), new DismissDialogListener(this));
            isDialogShowing = true;
            tipDialog.show();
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

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
    }
}
