/*
 * Runs an automatic Bluetooth pairing screen that tries candidate devices one at a time and hands
 * the chosen one on to WifiConnectActivity. On each resume it does one of three things: checks an
 * existing A2DP link, asks the user to turn Bluetooth on, or queues a search through mHandler. A
 * search tries bonded devices from BluetoothController first and starts discovery only when none
 * are bonded. Candidates sit in foundDevices, and addresses that reached onConnectFailure collect
 * in failedAddresses. isConnecting blocks new searches and attempts until onConnectFailure clears
 * it. The connect listener is attached between onStart and onStop, and onDestroy unregisters
 * scanning and drops every pending runnable.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseActivity;
import com.aldazo.aispeaker.xtzs.ui.connect.bluetooth.BluetoothController;
import com.aldazo.aispeaker.xtzs.utils.BluetoothDeviceUtils;
import com.aldazo.aispeaker.xtzs.utils.DialogHelper;
import com.aldazo.aispeaker.xtzs.utils.SpanUtils;
import com.aldazo.aispeaker.xtzs.utils.StatusBarUtil;
import com.aldazo.aispeaker.xtzs.widget.CommonPicTipsDialog;
import com.aldazo.aispeaker.xmlogin.manager.task.DelayedTaskPoster;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

public class BluetoothAutoConnectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in the constructor on the thread that builds the activity; it runs the search and
     * connect-failure runnables, and onDestroy clears all of them.
     */
    final Handler mHandler;
    /**
     * Current candidate list, replaced as a whole when bonded devices are found; code that
     * replaces or walks it locks on the list itself.
     */
    final List<BluetoothDevice> foundDevices;// 已搜索到设备

    /**
     * Holds each address that reached onConnectFailure in the current round, with no duplicates,
     * and is cleared whenever startSearchBluetooth2 proceeds, so a new round retries every device;
     * readyToConnect and onConnectFailure compare its size with foundDevices to tell whether any
     * candidate is left.
     */
    private final List<String> failedAddresses;//connect失败的address
    private ProgressBar progressBar;
    private TextView statusText;
    /**
     * The runnables are kept as field instances because Handler.removeCallbacks matches by
     * identity; a fresh lambda on each call could never be removed.
     */
    private final Runnable searchRunnable;
    final Runnable continueSearchRunnable;//继续扫描蓝牙
    final Runnable connectFailureRunnable;//配对或连接失败
    private final BluetoothController.DiscoveryListener scanListener;// 蓝牙扫描监听器


    private final BluetoothController.ConnectListener connectListener;// 连接事件监听器
    /**
     * Set when an attempt starts and cleared in onConnectFailure; while it is true,
     * startSearchBluetooth2 and startConnectBluetooth return without starting anything.
     */
    boolean isConnecting;//是否正在连接某个设备

    /**
     * Address whose failure timer is armed; onConnectFailure records it in failedAddresses.
     */
    String currentAddress; //正在连接的蓝牙address
    boolean isForeground;//是否处于前台


    /**
     * AspectJ static join point descriptors, null until initJoinPoints runs in the static
     * initializer; onClick and showOpenBluetoothDialog pass them to Factory.makeJP.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private static JoinPoint.StaticPart showDialogJoinPoint = null;

    static {
        AppMethodBeat.i(94490);
        initJoinPoints();
        AppMethodBeat.o(94490);
    }

    public BluetoothAutoConnectActivity() {
        AppMethodBeat.i(94452);
        mHandler = new Handler();
        foundDevices = new ArrayList<>();
        failedAddresses = new ArrayList<>();
        searchRunnable = () -> startSearchBluetooth2();
        continueSearchRunnable = () -> continueSearchBluetooth();
        connectFailureRunnable = () -> onConnectFailure();
        // Both listeners receive this activity at construction and are handed to
        // BluetoothController in registerBluetoothListeners; the connect listener is handed over
        // again in onStart.
        scanListener = new BltStateListener(this);
        connectListener = new AutoConnectStateListener(this);
        AppMethodBeat.o(94452);
    }

    /**
     * The static forwarders below let other classes in the package reach instance methods;
     * scheduleConnectTimeout is private, so its forwarder is the only way in from outside the
     * class.
     */
    static void jumpToConnectActivity(BluetoothAutoConnectActivity activity, BluetoothDevice device) {
        AppMethodBeat.i(94483);
        activity.jumpToConnectActivity(device);
        AppMethodBeat.o(94483);
    }

    static void readyToConnect(BluetoothAutoConnectActivity activity) {
        AppMethodBeat.i(94488);
        activity.readyToConnect();
        AppMethodBeat.o(94488);
    }

    static void postSearchDelayed(BluetoothAutoConnectActivity activity, long delayMillis) {
        AppMethodBeat.i(94484);
        activity.postSearchDelayed(delayMillis);
        AppMethodBeat.o(94484);
    }

    static void startConnectBluetooth(BluetoothAutoConnectActivity activity, BluetoothDevice device) {
        AppMethodBeat.i(94487);
        activity.startConnectBluetooth(device);
        AppMethodBeat.o(94487);
    }

    static void scheduleConnectTimeout(BluetoothAutoConnectActivity activity, String address, long timeoutMillis) {
        AppMethodBeat.i(94489);
        activity.scheduleConnectTimeout(address, timeoutMillis);
        AppMethodBeat.o(94489);
    }

    private void checkConnectedDevice2() {
        AppMethodBeat.i(94464);
        Log.i("AutoConnectActivity", "checkConnectedDevice()");
        // The answer goes to an A2dpConnectListener bound to this activity rather than being
        // returned here.
        BluetoothDeviceUtils.queryConnectedDevice(this, new A2dpConnectListener(this));
        AppMethodBeat.o(94464);
    }

    private void continueSearchBluetooth() {
        AppMethodBeat.i(94471);
        Log.i("AutoConnectActivity", "continueSearchBluetooth isConnecting=" + this.isConnecting);
        // While an attempt is pending, a live A2DP link triggers a check of the connected device
        // and no link means nothing happens; when idle, discovery starts again.
        if (isConnecting) {
            if (BluetoothDeviceUtils.isA2dpConnected())
                checkConnectedDevice2();
        } else {
            BluetoothController.getInstance().startSearch();
        }
        AppMethodBeat.o(94471);
    }

    private void initTheme() {
        AppMethodBeat.i(94455);
        // mHandleStatusBar comes from BaseActivity; when it is set, the top bar is padded by the
        // status-bar height so its content sits below the status bar.
        if (mHandleStatusBar) {
            View statusBar = findView(R.id.rl_top);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight();

            statusBar.setPadding(0, statusBarHeight, 0, 0);

        }
        AppMethodBeat.o(94455);
    }

    /**
     * Runs once from onCreate; the connect listener set here is cleared in onStop and set again in
     * onStart.
     */
    private void registerBluetoothListeners() {
        AppMethodBeat.i(94457);
        //注册监听器
        BluetoothController.getInstance().init(this);//初始化
        //绑定a2dp,音频传输相关的profile
        BluetoothController.getInstance().bindA2dpProxy();
        //注册蓝牙扫描监听器
        BluetoothController.getInstance().register(this, scanListener);
        //注册连接蓝牙设备的监听器
        BluetoothController.getInstance().setConnectListener(connectListener);

        AppMethodBeat.o(94457);
    }

    final void readyToConnect() {
        AppMethodBeat.i(94472);
        Log.i("AutoConnectActivity", "readyToConnectDaYaSpeaker ");
        // Equal counts mean every candidate has failed, including the case of 0 found and 0
        // failed, so control falls back to continueSearchBluetooth.
        if (foundDevices.size() == failedAddresses.size()) {
            Log.i("AutoConnectActivity", "ready列表中所有的设备都连接失败了");
            continueSearchBluetooth();
        } else {
            synchronized (foundDevices) {
                for (BluetoothDevice bd : foundDevices) {
                    String d_name = bd.getName();
                    String address = bd.getAddress();
                    // Example: found [A, B, C] with failed [A] skips A, starts B and stops there;
                    // C is tried only after B reaches onConnectFailure.
                    if (failedAddresses.contains(address)) {
                        Log.e("AutoConnectActivity", "readyToConnect 当前设备已连接失败，跳过连接: " + d_name);
                        continue;
                    }
                    Log.i("AutoConnectActivity", "readyToConnect 开始连接当前设备：" + d_name);
                    //连接当前设备
                    startConnectBluetooth(bd);
                    // At most one attempt starts per call; the next candidate waits until
                    // onConnectFailure calls back in.
                    break;
                }

            }
        }

        AppMethodBeat.o(94472);
    }

    private void showOpenBluetoothDialog() {
        AppMethodBeat.i(94469);
        //未打开蓝牙
        statusText.setText("请您打开蓝牙");
        progressBar.setIndeterminate(false);

        CommonPicTipsDialog openBluetoothDavice = DialogHelper.createPicTipsDialog(
                this,
                R.string.ble_connect_title,
                R.string.ble_connect_cancel,
                new FinishOnClickListener(BluetoothAutoConnectActivity.this),
                R.string.bluetooth_open,
                (dialog, which) -> {
                    AppMethodBeat.i(94481);
                    dialog.dismiss();
                    // Request code 100 is the one onActivityResult checks to start a search once
                    // the system enable prompt returns.
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 100);
                    AppMethodBeat.o(94481);
                },
                R.drawable.tips_ble_need_open,
                R.string.bluetooth_enable_from_daya);

        openBluetoothDavice.setOutsideCancelable(false);

        // The join point lets PluginAgent's afterDialogShow hook see the dialog; the finally block
        // runs that hook and the trace exit even if show throws.
        JoinPoint build1 = Factory.makeJP(showDialogJoinPoint, this, openBluetoothDavice);
        try {
            openBluetoothDavice.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(build1);
            AppMethodBeat.o(94469);
        }

    }

    private void startSearchBluetooth2() {
        AppMethodBeat.i(94470);
        Log.i("AutoConnectActivity", "startSearchBluetooth()");
        // No new round starts while an attempt is pending, so foundDevices and failedAddresses are
        // not reset under it.
        if (this.isConnecting) {
            AppMethodBeat.o(94470);
            return;
        }
        this.failedAddresses.clear();
        progressBar.setIndeterminate(true);

        statusText.setText(R.string.bluetooth_search_daya);
        //从有限的已经配对设备中查找
        List<BluetoothDevice> bondedBluetoothDevices = BluetoothController.getInstance().filterBondedDevices();
        // A search with bonded devices skips discovery entirely, and every earlier failure has
        // just been forgotten.
        if (bondedBluetoothDevices.size() > 0) {
            synchronized (foundDevices) {
                foundDevices.clear();
                foundDevices.addAll(bondedBluetoothDevices);
                // readyToConnect locks foundDevices again; Java monitors are reentrant, so the
                // nested lock is taken without blocking.
                readyToConnect();
            }
        } else {
            //开始搜索
            BluetoothController.getInstance().startSearch();
        }

        AppMethodBeat.o(94470);
    }


    /**
     * Builds both descriptors once, from the static initializer; the signature strings describe
     * onClick and CommonPicTipsDialog.show.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(94492);
        Factory factory = new Factory("BluetoothAutoConnectActivity.java", BluetoothAutoConnectActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.connect.BluetoothAutoConnectActivity", "android.view.View", "view", "", "void"), 141);
        showDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.aispeaker.xtzs.widget.CommonPicTipsDialog", "", "", "", "void"), 221);
        AppMethodBeat.o(94492);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        AppMethodBeat.i(94463);
        super.onActivityResult(requestCode, resultCode, data);
        // Only the enable request from showOpenBluetoothDialog is handled here; other codes just
        // reach the base class.
        if (requestCode == 100) {
            if (BluetoothDeviceUtils.isBluetoothEnabled()) {
                postSearchDelayed(0);//立即启动搜索
            } else {
                showToast("您未打开蓝牙");
            }
        }

        AppMethodBeat.o(94463);
    }

    final void postSearchDelayed(long delayMillis) {
        AppMethodBeat.i(94465);
        // Removing first keeps at most one pending search, so a later call replaces an earlier
        // delay instead of adding a second run.
        mHandler.removeCallbacks(searchRunnable);
        mHandler.postDelayed(searchRunnable, delayMillis);
        AppMethodBeat.o(94465);
    }

    private void initView() {
        AppMethodBeat.i(94456);
        progressBar = (ProgressBar) findView(R.id.pb_bluetooth_search);
        statusText = (TextView) findView(R.id.tv_bluetooth_search);
        TextView titleTextView = (TextView) findView(R.id.tv_title);
        titleTextView.setText("蓝牙配网");
        View backImageView = findView(R.id.iv_left);
        backImageView.setOnClickListener(this);

        TextView stepOneTextView = (TextView) findView(R.id.tv_tip_step_1);
        // Each tip joins a prefix string resource, a literal phrase with its own foreground colour
        // and a suffix resource; the 0xFF top byte makes both ARGB colours opaque.
        SpanUtils.SpanBuilder builder1 = SpanUtils.newBuilder(getText(R.string.bluetooth_device_connect_step_1_1));
        builder1.setText("橙色指示灯");
        builder1.setForegroundColor(0xFFF86442);
        builder1.setText(getText(R.string.bluetooth_device_connect_step_1_2));
        stepOneTextView.setText(builder1.build());

        TextView stepTwoTextView = (TextView) findView(R.id.tv_tip_step_2);
        SpanUtils.SpanBuilder builder2 = SpanUtils.newBuilder(getText(R.string.bluetooth_device_connect_step_2_1));
        builder2.setText("指示灯变为蓝色");
        builder2.setForegroundColor(0xFF4F94FF);
        builder2.setText(getText(R.string.bluetooth_device_connect_step_2_2));
        stepTwoTextView.setText(builder2.build());

        AppMethodBeat.o(94456);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(94453);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_buletooth_auto);
        // initTheme and initView look up views, so they must follow setContentView.
        initTheme();
        initView();
        registerBluetoothListeners();
        AppMethodBeat.o(94453);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(94461);
        super.onDestroy();
        BluetoothController.getInstance().unregister(this);
        // A null token removes every pending search, continue-search and failure runnable, so none
        // of them fires after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        AppMethodBeat.o(94461);
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(94459);
        super.onResume();
        this.isForeground = true;
        // Runs on every resume, including the return from the enable prompt: a connected A2DP link
        // goes straight to the check, no link queues a search after 3000 ms, and disabled
        // Bluetooth brings up the dialog.
        if (BluetoothDeviceUtils.isBluetoothEnabled()) {
            final boolean connectedA2dp = BluetoothDeviceUtils.isA2dpConnected();
            Log.i("AutoConnectActivity", "onResume: connectedA2dp=" + connectedA2dp);
            if (connectedA2dp) {
                checkConnectedDevice2();
            } else {
                Log.i("AutoConnectActivity", "onResume，当前未连接音箱，3秒后启动重置扫描");
                postSearchDelayed(3000);
            }
        } else
            showOpenBluetoothDialog();

        AppMethodBeat.o(94459);
    }

    @Override
    protected void onStart() {
        AppMethodBeat.i(94458);
        // Restores the connect listener that onStop cleared, so connect events reach this activity
        // only while it is started.
        super.onStart();
        Log.i("AutoConnectActivity", "onStart: ");
        //恢复连接设备的监听器
        BluetoothController.getInstance().setConnectListener(connectListener);
        AppMethodBeat.o(94458);
    }

    @Override
    protected void onStop() {
        AppMethodBeat.i(94460);
        super.onStop();
        Log.i("AutoConnectActivity", "onStop: ");
        this.isForeground = false;
        // Leaving the foreground halts the spinner and discovery, while isConnecting keeps its
        // value.
        progressBar.setIndeterminate(false);
        //停止搜索
        BluetoothController.getInstance().stopSearch();
        //去掉连接设备的监听器
        BluetoothController.getInstance().setConnectListener(null);

        AppMethodBeat.o(94460);
    }

    final void startConnectBluetooth(BluetoothDevice device) {
        AppMethodBeat.i(94473);
        Log.i("AutoConnectActivity", "startConnectBluetooth ");

        // A call while an attempt is pending is logged and dropped, so this method never starts
        // two attempts at once.
        if (this.isConnecting) {
            Log.e("AutoConnectActivity", "正在连接其他设备中，取消本次连接");
        } else {
            this.isConnecting = true;
            //  连接当前设备
            String name = device.getName();
            String address = device.getAddress();
            Log.i("AutoConnectActivity", String.format("开始连接当前设备，name:%s，address:%s", name, address));

            // The connectByAddress call goes through DelayedTaskPoster rather than running inline;
            // the lambda captures device and reads its address when it runs.
            DelayedTaskPoster.getInstance().post(() -> {
                AppMethodBeat.i(94480);
                BluetoothController.getInstance().connectByAddress(device.getAddress());
                AppMethodBeat.o(94480);
            });
        }

        AppMethodBeat.o(94473);
    }

    private void scheduleConnectTimeout(String address, long timeoutMillis) {
        AppMethodBeat.i(94466);
        // A second call re-arms the timer for the new address and replaces any earlier pending
        // failure.
        this.currentAddress = address;
        mHandler.removeCallbacks(connectFailureRunnable);
        mHandler.postDelayed(connectFailureRunnable, timeoutMillis);
        AppMethodBeat.o(94466);
    }

    private void onConnectFailure() {
        AppMethodBeat.i(94474);
        this.isConnecting = false;
        Log.i("AutoConnectActivity", "connectFailure: 连接蓝牙失败，蓝牙address" + this.currentAddress);
        // A null address is not recorded, and an address already in the list is not added twice.
        if (this.currentAddress != null && !failedAddresses.contains(this.currentAddress)) {
            failedAddresses.add(this.currentAddress);
        }
        // Example: 3 found and 1 failed leaves a candidate, so readyToConnect picks the next one;
        // 2 found and 2 failed goes to discovery, which starts only if not already running.
        if (foundDevices.size() > failedAddresses.size()) {
            //继续寻找下一个设备
            readyToConnect();
        } else {
            Log.i("AutoConnectActivity", "connectFailure: 配对队列蓝牙尝试连接都失败了，开始扫描其他蓝牙！");
            if (!BluetoothController.getInstance().isDiscovering())
                BluetoothController.getInstance().startSearch();
        }
        AppMethodBeat.o(94474);
    }

    //跳转页面
    final void jumpToConnectActivity(BluetoothDevice device) {
        // Passes the device as the Parcelable extra blue_device and finishes this screen so it
        // leaves the back stack, then sends a local broadcast with action
        // action_close_connect_wifi_fail.
        AppMethodBeat.i(94476);
        Log.i("AutoConnectActivity", "jumpToConnectActivity: " + device.getName());
        Intent intent = new Intent(this, WifiConnectActivity.class);
        intent.putExtra("blue_device", device);
        startActivity(intent);
        finish();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_close_connect_wifi_fail"));
        AppMethodBeat.o(94476);
    }

    @Override
    protected boolean showPlayer() {
        return false;
    }

    /**
     * Reports the click to PluginAgent, then finishes the activity for the back arrow; any other
     * view id is ignored.
     */
    static final void handleClick(BluetoothAutoConnectActivity bluetoothAutoConnectActivity, View view, JoinPoint a2) {
        AppMethodBeat.i(94491);
        PluginAgent.aspectOf().onClick(a2);
        switch (view.getId()) {
            case R.id.iv_left:
                bluetoothAutoConnectActivity.finish();
                break;
            default:
                break;
        }
        AppMethodBeat.o(94491);
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(94462);
            // The click is not handled inline: the activity, the view and a join point are packed
            // into a closure and passed to ViewClickAspect.aroundOnClick.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundOnClick(new AutoConnectOnClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(94462);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the throwable leaves as it is; the
        // RuntimeException return type only lets callers write throw, and the method never returns
        // normally.
        throw (T) thrown;
    }

}
