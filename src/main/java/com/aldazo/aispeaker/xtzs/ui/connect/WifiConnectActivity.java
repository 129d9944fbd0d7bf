/*
 * Runs the speaker's Wi-Fi setup inside one activity by swapping three panels in a content layout:
 * a device screen, a Wi-Fi choice form and a connecting screen with a progress bar. Clicks go from
 * onClick through ViewClickAspect into handleClick. Starting a connection calls startConnect,
 * which requests a token through WifiTokenCallback and shows the connecting panel;
 * startSmartConfig2 later hands the settings to SmartConfigManager and, in Bluetooth mode, also to
 * BluetoothController. ProgressHandler advances the bar once a second and opens
 * WifiConnectFailActivity when the bar is full; that activity's result code picks the next panel.
 * The static BluetoothConfig.defaultValue chooses between Wi-Fi mode (flag) and Bluetooth mode
 * (enabledFlag), and back handling depends on it.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xtzs.config.state.ConfigStateManager;
import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.m.smartconfig.SmartConfigManager;
import com.aldazo.aispeaker.xtzs.m.smartconfig.WifiUtils;
import com.aldazo.aispeaker.xtzs.m.smartconfig.data.WifiConfig;
import com.aldazo.aispeaker.xtzs.m.smartconfig.processor.ConnectCallback;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseActivity;
import com.aldazo.aispeaker.xtzs.ui.connect.bluetooth.BluetoothConfig;
import com.aldazo.aispeaker.xtzs.ui.connect.bluetooth.BluetoothConstants;
import com.aldazo.aispeaker.xtzs.ui.connect.bluetooth.BluetoothController;
import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;
import com.aldazo.aispeaker.xtzs.ui.newguide.manager.BeginnerInitManager;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewPage;
import com.aldazo.aispeaker.xtzs.ui.web.WebUrls;
import com.aldazo.aispeaker.xtzs.utils.ActivityUtils;
import com.aldazo.aispeaker.xtzs.utils.DeviceNameFilter;
import com.aldazo.aispeaker.xtzs.utils.DialogHelper;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.aldazo.aispeaker.xtzs.utils.NetworkUtil;
import com.aldazo.aispeaker.xtzs.utils.StatusBarUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.aldazo.aispeaker.xtzs.widget.dialog.CannotSupportDialog;
import com.aldazo.aispeaker.xtzs.widget.dialog.PowerErrorDialog;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ToastUtil;
import com.shadow.lib.Shadow.ShadowBuilder;
import com.ximalaya.ting.android.firework.FireworkTracer;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.TraceManager.TraceBuilder;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which panel is VISIBLE is the screen state that back handling and the connectivity receiver
 * read; each panel is created or looked up once, the first time it is shown, and then toggled
 * between VISIBLE and GONE.
 */
public class WifiConnectActivity extends BaseActivity implements View.OnClickListener {
      /**
       * Found in the activity layout by showDeviceView, which onCreate calls, so it is set before
       * any click arrives; the other two panels stay null until they are first inflated.
       */
      private View deviceView;
   private View connectingView;
   private View chooseWifiView;
   private ImageView backButton;
   private TextView titleText;
   private TextView wifiNameText;
   private TextView helpText;
   private ProgressBar connectProgress;
   private TextView tipText;
   private ImageView connectingImage;
   /**
    * True when the launching intent carries a "change_wifi" key, whatever its value; it swaps the
    * device panel's styled tip for plain text.
    */
   private boolean changeWifiMode;
   private TextView wifiErrorText;
   EditText passwordInput;
   private ConnectivityReceiver connectivityReceiver;
   private LinearLayout contentLayout;
   private CheckBox hiddenCheckBox;
   private ImageView displayToggle;
    /**
     * Set by startSmartConfig2 from the values it was given, so they describe the most recent
     * smart-config start.
     */
    String ssid;
    String password;
    int connectErrorType;
    /**
     * Taken from SystemClock.elapsedRealtime, which keeps counting during deep sleep and is
     * unaffected by wall-clock changes.
     */
    long connectStartTime;
    /**
     * Latch that is 0 or 1: showConnectFailure acts only while it is 0 and sets it to 1, and the
     * connect click resets it, so each attempt opens the failure screen at most once even if both
     * the timeout and a callback report failure.
     */
    private int failHandled = 0;
    /**
     * Failures passed to WifiConnectFailActivity as "fail_count"; cleared by result code 1 and,
     * when fromSource is set, after it has reached 2.
     */
    int failCount = 0;
    /** Success answers of the speaker; only the first one goes on. */
    int attemptCount = 0;
   private Timer countdownTimer = null;
    /**
     * Holds the exit dialog so that showConnectFailure can close it if a failure arrives while the
     * dialog is open.
     */
    CommonDialog waitDialog;
    /**
     * Read from the "blue_device" extra; when non-null, onCreate switches to Bluetooth mode and
     * onResume starts ConnectRetryTask.
     */
    BluetoothDevice bluetoothDevice;
    /**
     * "change" for a change-Wi-Fi launch and "wifi" for an offline launch; onCreate checks the
     * offline flag second, so when both extras are present the value is "wifi".
     */
    private String fromSource = null;
    /**
     * One callback object created with the activity and reused for every smart-config start.
     */
    private ConnectCallback smartConfigCallback = new WifiConnectCallback(this);

    public WifiConnectActivity() {
        AppMethodBeat.i(108432);
        AppMethodBeat.o(108432);
    }

    /**
     * Compares the current RSSI in dBm with -70: for example -75 counts as weak and the connect
     * click shows the warning dialog, while exactly -70 does not count as weak.
     */
    private boolean isWeakSignal() {
        AppMethodBeat.i(108455);
        boolean isWeak = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                .getConnectionInfo().getRssi() < -70;
        AppMethodBeat.o(108455);
        return isWeak;
    }

    /**
     * Treats a null panel that has not been inflated yet as hidden; both GONE and INVISIBLE return
     * false.
     */
    private boolean isViewVisible(View v) {
        AppMethodBeat.i(108448);
        boolean isVisible = v != null && v.getVisibility() == View.VISIBLE;
        AppMethodBeat.o(108448);
        return isVisible;
    }

    /**
     * On the first call, inflates the Wi-Fi form, adds it to the content layout and wires its
     * listeners. On every call it hides the other panels, refreshes the SSID and password and
     * stops any connecting progress and animation.
     */
    private void showChooseWifiView() {
        AppMethodBeat.i(108441);
        if (chooseWifiView == null) {
            chooseWifiView = View.inflate(activity, R.layout.activity_connect_wifi_choose_wifi, null);
            contentLayout.addView(chooseWifiView);
            // add for ShadowView
            ShadowBuilder sbWrapper = new ShadowBuilder();
            sbWrapper.setContext(activity);
            sbWrapper.setDirection(4096);
            sbWrapper.setShadowRadius((float) DensityUtil.dip2px(getApplicationContext(), 8.0F));
            sbWrapper.setShadowColor(ContextCompat.getColor(activity, R.color.card_shadow));
            sbWrapper.setImpl("wrapper");
            sbWrapper.setCorner(10.0F);
            sbWrapper.apply(findViewById(R.id.ll_wifi));
            // These lookups must come after addView for the same reason; until then the form's
            // views are not in the activity's hierarchy.
            wifiNameText = (TextView) findView(R.id.et_wifi);
            helpText = (TextView) findView(R.id.tv_help);
            wifiErrorText = (TextView) findView(R.id.tv_wifi_error);
            passwordInput = (EditText) findView(R.id.et_pwd);
            displayToggle = (ImageView) findView(R.id.iv_display);
            helpText.setOnClickListener(this);
            hiddenCheckBox = (CheckBox) findView(R.id.cb_ishidde);
            findView(R.id.cannot_support).setOnClickListener(this);
            findView(R.id.tv_connect).setOnClickListener(this);
            findView(R.id.iv_display).setOnClickListener(this);
            // Inside the null guard, so the watcher is added once; running it on every call would
            // stack duplicate listeners on the same field.
            addPasswordWatcher();
        }
        hideView(deviceView);
        hideView(connectingView);
        // Must run before refreshPassword, which reads the SSID that this call writes into
        // wifiNameText.
        refreshWifiSelection();
        titleText.setText(R.string.wifi_choose);
        titleText.setContentDescription(getString(R.string.wifi_choose_content_description));
        tipText.setText(styleTitle(getResources().getString(R.string.wifi_choose_title)));
        backButton.setVisibility(View.VISIBLE);
        chooseWifiView.setVisibility(View.VISIBLE);
        // Drops any pending progress tick and any delayed animation post, so that the bar cannot
        // reach its maximum and report a failure while the user is on this form.
        mHandler.removeCallbacksAndMessages(null);
        stopConnectingAnimation2();
        refreshPassword();
        AppMethodBeat.o(108441);
    }

    /**
     * Makes the text before the first newline 20dp, bold and black, and leaves the rest unstyled.
     * For example, with "Title\nBody" the index is 5 and the spans cover characters 0 to 5. The
     * string needs a newline: without one, indexOf returns -1 and setSpan rejects the range.
     */
    private SpannableStringBuilder styleTitle(String txt) {
        AppMethodBeat.i(108440);
        int index = txt.indexOf("\n");
        SpannableStringBuilder spannedString = new SpannableStringBuilder(txt);
        spannedString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(activity, 20.0F)), 0,
                index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannedString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,
                index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannedString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0,
                index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AppMethodBeat.o(108440);
        return spannedString;
    }

    /**
     * The device panel belongs to the activity layout, so it is looked up rather than inflated;
     * the keyboard is hidden first because the user may be leaving the password form.
     */
    private void showDeviceView() {
        AppMethodBeat.i(108439);
        hideKeyboard();
        if (deviceView == null) {
            deviceView = findView(R.id.rl_device);
            findView(R.id.tv_start_connect).setOnClickListener(this);
            findView(R.id.tv_power_error).setOnClickListener(this);
        }
        hideView(chooseWifiView);
        hideView(connectingView);
        titleText.setText(R.string.wifi_device);
        titleText.setContentDescription(getString(R.string.wifi_device_content_description));
        // In change-Wi-Fi mode the tip is plain text from a different string, with no styled first
        // line.
        if (!changeWifiMode) {
            tipText.setText(styleTitle(getResources().getString(R.string.wifi_device_title)));
        } else {
            tipText.setText(R.string.wifi_device_wifi_title);
        }

        backButton.setVisibility(View.VISIBLE);
        deviceView.setVisibility(View.VISIBLE);
        AppMethodBeat.o(108439);
    }

    /**
     * Inflates the connecting panel once, then resets the bar to 0 and starts the tick messages,
     * the transfer animation and the countdown on each call. With a bar maximum of N, the panel
     * reports failure after about N seconds unless a callback ends the attempt first.
     */
    private void showConnectingView() {
        AppMethodBeat.i(108443);
        hideKeyboard();
        if (connectingView == null) {
            connectingView = View.inflate(activity, R.layout.activity_connect_wifi_connecting, null);
            contentLayout.addView(connectingView);
            connectProgress = (ProgressBar) findView(R.id.pb_connect);
            connectingImage = (ImageView) findView(R.id.iv_connecting);
        }

        hideView(deviceView);
        hideView(chooseWifiView);
        titleText.setText(R.string.wifi_connecting);
        titleText.setContentDescription(getString(R.string.wifi_connecting_content_description));
        tipText.setText(styleTitle(getResources().getString(R.string.wifi_connecting_title)));
        // Queues the first tick (what 100) one second ahead; the setProgress(0) below runs before
        // that tick arrives, so the bar restarts from zero.
        mHandler.sendEmptyMessageDelayed(100, 1000);
        connectProgress.setProgress(0);
        connectingView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        // This helper starts the transfer animation: it starts the drawable already on the image,
        // or loads one after a short delay.
        stopConnectingAnimation();
        startCountdown();

        // Page-view event for the connecting screen.
        TraceBuilder builder = new TraceBuilder();
        builder.pageViewWithName(9484, "connectingWifi");
        builder.putParam("currPage", "connectingWifi");
        builder.putParam("currPageId", "v217pg1911005");
        builder.putParam("prodId", "1");
        builder.send();
        AppMethodBeat.o(108443);
    }

    /**
     * Creates the timer if there is none.
     */
    private void startCountdown() {
        AppMethodBeat.i(108444);
        if(countdownTimer == null){
            countdownTimer = new Timer();
        }
        // A new task is built on each call because a TimerTask can be scheduled only once.
        TimerTask task = new ConnectTimeoutTask(this);
        countdownTimer.schedule(task,60000,1000);

        countdownTimer.cancel();
        countdownTimer = null;
        AppMethodBeat.o(108444);
    }

    /**
     * If the image already holds an AnimationDrawable that is not running, starts it. Otherwise,
     * after 500 ms, it loads pic_transfer_animation, sets it on the image and starts it. Any
     * exception, for example from a missing image view, is printed and ignored.
     */
    private void stopConnectingAnimation() {
        AppMethodBeat.i(108445);
        try {
            if (connectingImage.getDrawable() != null
                    && connectingImage.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) connectingImage.getDrawable();
                if (animationDrawable != null && !animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
            } else {
                // Posted on mHandler, so the handler clear in hideView or showChooseWifiView
                // cancels it if the user leaves the panel within 500 ms.
                mHandler.postDelayed(() -> {
                    AppMethodBeat.i(108484);
                    AnimationDrawable ad = (AnimationDrawable)
                            getResources().getDrawable(R.drawable.pic_transfer_animation);
                    connectingImage.setImageDrawable(ad);
                    ad.start();
                    AppMethodBeat.o(108484);
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(108445);
    }

    /**
     * Looks up tv_connect on every call, so the Wi-Fi form must already be inflated; before that
     * findViewById returns null.
     */
    final void disableConnectButton() {
        AppMethodBeat.i(108477);
        TextView connect = (TextView) findViewById(R.id.tv_connect);
        connect.setBackgroundResource(R.drawable.bg_wifi_connect_disable);
        connect.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        connect.setEnabled(false);
        AppMethodBeat.o(108477);
    }

    /**
     * Restores the orange background, white text and enabled state that disableConnectButton
     * removes.
     */
    final void enableConnectButton() {
        AppMethodBeat.i(108476);
        TextView connect = (TextView) findViewById(R.id.tv_connect);
        connect.setBackgroundResource(R.drawable.btn_orange);
        connect.setTextColor(ContextCompat.getColor(this, R.color.white));
        connect.setEnabled(true);
        AppMethodBeat.o(108476);
    }

    /**
     * Null-safe when the connecting panel has never been inflated, which lets showChooseWifiView
     * call it on first display; it only stops an animation that is running.
     */
    private void stopConnectingAnimation2() {
        AppMethodBeat.i(108447);
        if (connectingImage != null) {
            Drawable ad = connectingImage.getDrawable();
            if (ad != null && ad instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) ad;
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
            }
        }
        AppMethodBeat.o(108447);
    }

    /**
     * Hiding the connecting panel also clears mHandler, so leaving that panel ends the progress
     * ticks and any pending animation post.
     */
    private void hideView(View v) {
        AppMethodBeat.i(108446);
        if (v != null) {
            v.setVisibility(View.GONE);
            if (v == connectingView) { // connecting
                stopConnectingAnimation2();
                mHandler.removeCallbacksAndMessages(null);
            }
        }
        AppMethodBeat.o(108446);
    }

    /**
     * Runs once per attempt because of the failHandled latch. On that run it increments failCount,
     * closes the exit dialog if it is showing and opens WifiConnectFailActivity with request code
     * 1. For example, with fromSource "change" the second failure sends fail_count 2 and then
     * resets the counter to 0; with fromSource null the count keeps rising.
     */
    final void showConnectFailure() {
        AppMethodBeat.i(108460);
        if (failHandled == 0) {
            failHandled++;
            failCount++;
            dismissWaitDialog();
            Intent failIntent = new Intent(this, WifiConnectFailActivity.class);
            failIntent.putExtra("fail_count", failCount);
            failIntent.putExtra("from", fromSource);
            startActivityForResult(failIntent, 1);
            if (failCount >= 2 && fromSource != null) {
                failCount = 0;
            }
        }
        AppMethodBeat.o(108460);
    }

    @SuppressLint("HandlerLeak")
    private class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(101657);
            connectProgress.setProgress(connectProgress.getProgress() + 1);
            if (connectProgress.getProgress() < connectProgress.getMax()) {
                mHandler.sendEmptyMessageDelayed(100, 1000);
            } else {
                mHandler.removeCallbacksAndMessages(null);
                stopConnectingAnimation2();
                showConnectFailure();
            }
            AppMethodBeat.o(101657);
        }
    }

    /**
     * Refreshes only while the Wi-Fi form is visible, since refreshWifiSelection writes to views
     * that exist only after the form has been inflated.
     */
    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppMethodBeat.i(102027);
            if (isViewVisible(chooseWifiView)) {
                refreshWifiSelection();
            }
            AppMethodBeat.o(102027);
        }
    }

    private static class IdleHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    }

    Handler idleHandler = new IdleHandler();
    /**
     * Created when the instance is initialized, before onCreate, so panels can queue ticks on it
     * right away.
     */
    Handler mHandler = new ProgressHandler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(108433);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_wifi);
        ActivityUtils.setStatusBarTransparent(this);
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("change_wifi")) {
            changeWifiMode = true;
            fromSource = "change";
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("wifi_offline", false)) {
            fromSource = "wifi";
        }
        backButton = (ImageView) findView(R.id.iv_back);
        titleText = (TextView) findView(R.id.tv_title);
        tipText = (TextView) findView(R.id.tv_tip);
        contentLayout = (LinearLayout) findView(R.id.ll_content);
        findView(R.id.iv_back).setOnClickListener(this);
        // Under a translucent status bar, pushes the title bar down by the status bar's height;
        // this also sets the right and bottom padding to 0.
        if (StatusBarUtil.isTranslucentStatus(activity)) {
            View connectTitleLayout = findViewById(R.id.connect_title_layout);
            connectTitleLayout.setPadding(connectTitleLayout.getPaddingLeft(), StatusBarUtil.getStatusBarHeight(), 0, 0);
        }
        // Shown first so that deviceView is set; in Bluetooth mode showChooseWifiView then hides
        // it.
        showDeviceView();

        // 蓝牙连接
        bluetoothDevice = getIntent().getParcelableExtra("blue_device");
        if (getIntent() != null && bluetoothDevice != null) {
            BluetoothConfig.defaultValue = BluetoothConstants.enabledFlag;
            showChooseWifiView();
        }
        // Paired with the unregister call in onDestroy.
        registerConnectivityReceiver();
        TraceBuilder builder = new TraceBuilder();
        builder.pageViewWithName(9478, "deviceShow");
        builder.putParam("currPage", "deviceShow");
        builder.putParam("currPageId", "v217pg1911002");
        builder.putParam("prodId", "1");
        builder.send();
        AppMethodBeat.o(108433);
    }

    /**
     * Requests a device code from OrionClient and carries every connection parameter into
     * AuthorizeCallback, so the connection can continue from the response.
     */
    final void requestDeviceCodeAndConnect(String ssidString, String passwordString, int keyMgmt, int ip, boolean isHidden, String cipher) {
        AppMethodBeat.i(108452);
        OrionClient.getInstance().getDeviceCode(5, new AuthorizeCallback(this,ssidString,passwordString,keyMgmt,ip,isHidden,cipher));
        AppMethodBeat.o(108452);
    }

    /**
     * Packs the settings into JSON and sends them over BluetoothController. Here the token is the
     * cipher as given, not Base64, and msg is empty. On a JSONException the trace is printed and
     * nothing is sent.
     */
    private void saveWifiConfigJson(String wifiSsid, String pwd, int keyMgmt, String ipAddress, int port, String token, boolean hidden) {
        AppMethodBeat.i(108453);
        try {
            JSONObject json = new JSONObject();
            json.put("name", wifiSsid);
            json.put("pwd", pwd);
            json.put("token", token);
            json.put("ip", ipAddress);
            json.put("port", port);
            json.put("hidden", hidden);
            json.put("keyMgmt", keyMgmt);
            json.put("msg", "");
            BluetoothController.getInstance().sendMessage(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(108453);
    }

    /**
     * Records the SSID and password, builds a WifiConfig and, in Bluetooth mode, also sends the
     * settings over Bluetooth. In both modes it then prepares SmartConfigManager and starts smart
     * config with the shared callback.
     */
    final void startSmartConfig2(String wifiSsid, String pwd, int keyMgmt, int ip, boolean hidden, String cipher, int port) {
        AppMethodBeat.i(108454);
        ssid = wifiSsid;
        password = pwd;
        // Formatter.formatIpAddress reads the int in the byte order that WifiInfo.getIpAddress
        // uses, so the integer captured in startConnect becomes a dotted address.
        String ipAddress = Formatter.formatIpAddress(ip);
        WifiConfig wifiConfig = new WifiConfig.Build().setSsid(wifiSsid).setPassword(pwd).setIp(ip)
                .setIpAddress(ipAddress).setKeyMgmt(keyMgmt).setHidden(hidden).setPort(port)
                .setToken(Base64.encodeToString(cipher.getBytes(), Base64.DEFAULT)).build();
        LogUtil.debug("WifiConnectActivity", "startSmartConfig  port= " + port);
        if (BluetoothConfig.defaultValue == BluetoothConstants.enabledFlag) {
            LogUtil.debug("WifiConnectActivity", "ConnectMode.currentMode  port= " + wifiConfig.getPort());
            saveWifiConfigJson(wifiSsid, pwd, keyMgmt, wifiConfig.getIpAddress(), port, cipher, hidden);
        }
        SmartConfigManager.getInstance().prepare(getApplicationContext());
        SmartConfigManager.getInstance().startSmartConfig(wifiConfig, smartConfigCallback, true, 1);
        AppMethodBeat.o(108454);
    }

    /**
     * Queries package status from OrionClient and passes both this activity and the caller's
     * completion callback to PackageStatusCallback.
     */
    final void checkPackageStatus(final ConnectCompleteCallback callback) {
        AppMethodBeat.i(108463);
        OrionClient.getInstance().banyuetanPackageStatus(new PackageStatusCallback(this,callback));
        AppMethodBeat.o(108463);
    }

    /**
     * Null until the static initializer runs initAspectPoints; each one describes a method
     * signature that is handed to the tracing aspect when a dialog is shown, a click runs or back
     * is pressed.
     */
    private static JoinPoint.StaticPart powerErrorDialogPoint = null;
    private static JoinPoint.StaticPart cannotSupportDialogPoint = null;
    private static JoinPoint.StaticPart clickExecutionPoint = null;

    private static JoinPoint.StaticPart wifiWarningDialogPoint = null;
    private static JoinPoint.StaticPart wifiFailDialogPoint = null;
    private static JoinPoint.StaticPart exitDialogPoint = null;

    private static JoinPoint.StaticPart backPressedPoint = null;

    /**
     * Static and given the activity explicitly, so every field is reached through
     * wifiConnectActivity; it reports the click to PluginAgent before switching on the view id.
     */
    static final void handleClick(WifiConnectActivity wifiConnectActivity, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(108501);
        PluginAgent.aspectOf().onClick(joinPoint);
        switch (v.getId()) {
            // Back button: from the device panel it finishes. In Wi-Fi mode it goes from the form
            // back to the device panel, and from the connecting panel it asks for confirmation. In
            // Bluetooth mode it finishes from any other panel.
            case R.id.iv_back:
                if (wifiConnectActivity.deviceView.getVisibility() == View.VISIBLE) {
                    wifiConnectActivity.finish();
                } else if (BluetoothConfig.defaultValue == BluetoothConstants.flag
                        && wifiConnectActivity.chooseWifiView.getVisibility() == View.VISIBLE) {
                    wifiConnectActivity.showDeviceView();
                    wifiConnectActivity.trackChooseWifiPage();
                } else if (BluetoothConfig.defaultValue == BluetoothConstants.flag) {
                    wifiConnectActivity.showExitDialog();
                } else if (BluetoothConfig.defaultValue == BluetoothConstants.enabledFlag) {
                    wifiConnectActivity.finish();
                }
                break;
            // Moves to the form only when the phone is on Wi-Fi; it marks the start of
            // configuration and sets Wi-Fi mode.
            case R.id.tv_start_connect: // deviceshow
                TraceBuilder builder = new TraceBuilder();
                builder.sendClick(9578);
                builder.putParam("currPage", "deviceShow");
                builder.putParam("prodId", "1");

                builder.send();
                if (!NetworkUtil.isWifiConnected(wifiConnectActivity.getApplicationContext())) {
                    wifiConnectActivity.showToast("请先连接手机WiFi");
                } else {
                    ConfigStateManager.markConfigStart();
                    BluetoothConfig.defaultValue = BluetoothConstants.flag;
                    wifiConnectActivity.showChooseWifiView();
                    TraceBuilder traceBuilder2 = new TraceBuilder();
                    traceBuilder2.pageViewWithName(9482, "chooseWifi");
                    traceBuilder2.putParam("currPage", "chooseWifi");
                    traceBuilder2.putParam("currPageId", "v217pg1911004");
                    traceBuilder2.putParam("prodId", "1");
                    traceBuilder2.send();
                }
                break;
            // The view's tag works as the toggle: a non-null tag means the password is visible.
            // Changing the input type moves the cursor, so the selection is set back to the end of
            // the text.
            case R.id.iv_display: // choose wifi view
                if (v.getTag() != null) {
                    v.setTag(null);
                    wifiConnectActivity.passwordInput.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    wifiConnectActivity.displayToggle.setImageResource(R.drawable.ic_sign_display);
                } else {
                    v.setTag(new Object());
                    wifiConnectActivity.passwordInput.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    wifiConnectActivity.displayToggle.setImageResource(R.drawable.ic_sign_hide);
                }
                String password = wifiConnectActivity.getEditStr(wifiConnectActivity.passwordInput);
                if (!TextUtils.isEmpty(password)) {
                    wifiConnectActivity.passwordInput.setSelection(password.length());
                }
                break;
            // Connect: resets failHandled so that this attempt can report a failure. It stops with
            // a toast if the phone is off Wi-Fi, or with a tip dialog if the password is empty on
            // an encrypted network. A weak signal shows the warning dialog instead of connecting
            // at once.
            case R.id.tv_connect: // choose wifi view
                TraceBuilder builderConnect = new TraceBuilder();
                builderConnect.sendClick(9581);
                builderConnect.putParam("currPage", "chooseWifi");
                builderConnect.putParam("prodId", "1");
                builderConnect.send();
                wifiConnectActivity.failHandled = 0;
                if (!NetworkUtil.isWifiConnected(wifiConnectActivity.getApplicationContext())) {
                    wifiConnectActivity.showToast("请先连接手机WiFi");
                    AppMethodBeat.o(108501);
                    return;
                }

                // On an open network an empty password is allowed through.
                if (TextUtils.isEmpty(wifiConnectActivity.getEditStr(wifiConnectActivity.passwordInput))
                        && NetworkUtil.isWifiEncrypted(SpeakerApp.getAppContext())) {
                    wifiConnectActivity.showNoPasswordTips();
                    AppMethodBeat.o(108501);
                    return;
                }
                if (!wifiConnectActivity.isWeakSignal()) {
                    wifiConnectActivity.startConnect();
                    boolean checked = wifiConnectActivity.hiddenCheckBox.isChecked();
                } else {
                    wifiConnectActivity.showNetworkWarningDialog();
                }
                break;
            // If show throws, the dialog aspect still runs and the method trace closes before the
            // throwable is rethrown; the trace event is sent only after a successful show.
            case R.id.tv_power_error: // device view
                PowerErrorDialog powerErrorDialog = new PowerErrorDialog(wifiConnectActivity.activity, null);
                powerErrorDialog.setConnectIcon(R.drawable.pic_help_light);
                JoinPoint joinPointShow = Factory.makeJP(powerErrorDialogPoint, wifiConnectActivity, powerErrorDialog);
                try {
                    powerErrorDialog.show();
                } catch (Throwable e) {
                    PluginAgent.aspectOf().afterDialogShow(joinPointShow);
                    AppMethodBeat.o(108501);
                    throw e;
                }
                PluginAgent.aspectOf().afterDialogShow(joinPointShow);
                TraceBuilder builderPower = new TraceBuilder();
                builderPower.sendClickButton(9579);
                builderPower.putParam("currPage", "deviceShow");
                builderPower.putParam("prodId", "1");
                builderPower.send();
                break;
            case R.id.cannot_support://not support
                CannotSupportDialog canSupportDialog = new CannotSupportDialog(wifiConnectActivity.activity);
                JoinPoint joinPointShow2 = Factory.makeJP(cannotSupportDialogPoint, wifiConnectActivity, canSupportDialog);
                try {
                    canSupportDialog.show();
                } catch (Throwable e) {
                    PluginAgent.aspectOf().afterDialogShow(joinPointShow2);
                    AppMethodBeat.o(108501);
                    throw e;
                }
                PluginAgent.aspectOf().afterDialogShow(joinPointShow2);
                TraceBuilder builderCannotSupport= new TraceBuilder();
                builderCannotSupport.sendClickButton(9582);
                builderCannotSupport.putParam("currPage", "chooseWifi");
                builderCannotSupport.putParam("prodId", "1");
                builderCannotSupport.send();
                break;
            case R.id.tv_help: // helpText
                DeviceNameFilter.showWifiHelp(wifiConnectActivity);
                break;
            // The error text is clickable only when refreshWifiSelection attached the listener for
            // an unreadable SSID.
            case R.id.tv_wifi_error:  // choose wifi view
                OrionWebViewPage.startWebViewActivity(wifiConnectActivity, "帮助", WebUrls.WIFI_HELP_URL);
                break;
            default:
                break;
        }
        AppMethodBeat.o(108501);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(108449);
            JoinPoint joinPoint = Factory.makeJP(clickExecutionPoint, this, this, v);
            ViewClickAspect.getInstance().aroundOnClick(new OnClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(108449);
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so sneakyThrow rethrows whatever the
            // aspect throws without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and a checked throwable passes
        // through unchanged; the RuntimeException return type lets the caller write throw in front
        // of the call.
        throw (T) thrown;
    }

    /**
     * Reads the SSID shown in the form and the hidden-network box, records the start time,
     * captures the current IP and WifiConfiguration and starts a token refresh with them. It then
     * shows the connecting panel. If any step throws, the error is logged and the connecting panel
     * is not shown.
     */
    final void startConnect() {
        AppMethodBeat.i(108451);
        LogUtil.info("WifiConnectActivity", "开始联网");
        String wifiSsid = wifiNameText.getText().toString();
        boolean isHidden = hiddenCheckBox.isChecked();

        //连接WiFi start
        try {
            connectStartTime = SystemClock.elapsedRealtime();
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo currentWifiInfo = wifiManager.getConnectionInfo();
            // The IP is an int in WifiInfo's byte order; startSmartConfig2 converts it to text
            // later.
            int ip = currentWifiInfo.getIpAddress();
            WifiConfiguration currentWifiConfiguration = WifiUtils.getCurrentWifiConfiguration(wifiManager);
            WifiUtils.refreshOrionToken(new WifiTokenCallback(this,currentWifiConfiguration,wifiSsid,isHidden,ip));
            showConnectingView();
        } catch (Exception e) {
            LogUtil.error("WifiConnectActivity", LogUtil.getStackTraceString(e));
        }
        AppMethodBeat.o(108451);
    }

    /**
     * Fetches the device list from OrionClient and hands the result to SpeakerListCallback.
     */
    final void fetchDeviceList() {
        AppMethodBeat.i(108466);
        OrionClient.getInstance().getDeviceList(new SpeakerListCallback(this));
        AppMethodBeat.o(108466);
    }

    /**
     * Sets the form for one of three states: not on Wi-Fi, where the error text shows and the name
     * is cleared; on Wi-Fi with the platform's "<unknown ssid>" placeholder, where the button is
     * disabled and a help link shows; or a readable SSID, which is filled in along with any cached
     * password. The click listener is cleared first so that only the unknown-SSID state makes the
     * error text clickable.
     */
    private void refreshWifiSelection() {
        AppMethodBeat.i(108436);
        wifiErrorText.setOnClickListener(null);
        if (NetworkUtil.isWifiConnected(getApplicationContext())) {
            wifiNameText.setVisibility(View.VISIBLE);
            helpText.setVisibility(View.VISIBLE);
            String currentSsid = null;
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo;
            if (wifiManager != null && (wifiInfo = wifiManager.getConnectionInfo()) != null) {
                currentSsid = wifiInfo.getSSID();
            }
            // A null SSID also takes this branch; updateBandHint then shows its 2.4G toast, and
            // the name field keeps its earlier text.
            if (!"<unknown ssid>".equals(currentSsid)) {
                enableConnectButton();
                updateBandHint(wifiManager, currentSsid);
                if (!TextUtils.isEmpty(currentSsid)) {
                    // getSSID wraps UTF-8 names in quotes, and every quote character is removed:
                    // for example "Home" in quotes becomes Home.
                    wifiNameText.setText(currentSsid.replaceAll("\"", ""));
                }
                // The password is cached under the displayed network name.
                String cacheName = wifiNameText.getText().toString();
                if (!TextUtils.isEmpty(cacheName)) {
                    String cachePwd = AccountStore.getStringPref(cacheName);
                    if (!TextUtils.isEmpty(cachePwd)) {
                        passwordInput.setText(cachePwd);
                    }
                }
            } else {
                disableConnectButton();
                wifiNameText.setText(R.string.wifi_unknown_ssid);
                wifiErrorText.setVisibility(View.VISIBLE);
                wifiErrorText.setText(Html.fromHtml(getString(R.string.wifi_unknown_ssid_help)));
                wifiErrorText.setOnClickListener(this);
                ((TextView) findViewById(R.id.tv_connect)).setTextColor(Color.parseColor("#50ffffff"));
                findViewById(R.id.tv_connect).setEnabled(false);
            }
        } else {
            wifiErrorText.setVisibility(View.VISIBLE);
            wifiErrorText.setText(R.string.please_connection_wifi);
            wifiNameText.setText("");
        }
        // Final guard: any path that leaves the name empty also clears the password and disables
        // the button.
        if (TextUtils.isEmpty(wifiNameText.getText().toString())) {
            passwordInput.setText(null);
            disableConnectButton();
        }
        AppMethodBeat.o(108436);
    }

    /**
     * Acts on the tri-state result. Unknown shows a toast asking to confirm 2.4G. 5 GHz shows the
     * not-supported text, and the button keeps the state enableConnectButton gave it. 2.4 GHz
     * hides the error and re-enables the button with white text.
     */
    private void updateBandHint(WifiManager wifiManager, String currentSsid) {
        AppMethodBeat.i(108437);
        Boolean is5G = checkFrequency(currentSsid, wifiManager);
        if (null == is5G) {
            ToastUtil.showToast("请确认当前网络是否为2.4G");
        } else if (is5G) {
            wifiErrorText.setVisibility(View.VISIBLE);
            wifiErrorText.setText(R.string.wifi_5g_not_support);
        } else {
            wifiErrorText.setVisibility(View.INVISIBLE);
            ((TextView) findViewById(R.id.tv_connect)).setTextColor(Color.parseColor("#ffffff"));
            findViewById(R.id.tv_connect).setEnabled(true);
        }
        AppMethodBeat.o(108437);
    }

    /**
     * Returns null when the band cannot be told, true for 5 GHz and false otherwise. A name of 2
     * characters or fewer returns null, because the quote stripping below needs at least the two
     * quotes. With scan results, the first result whose SSID matches the unquoted name gives the
     * frequency; with none, it falls back to the connection's frequency on API 21 and later, and
     * returns null before that.
     */
    private Boolean checkFrequency(String currentSsid, WifiManager wifiManager) {
        AppMethodBeat.i(108467);
        if (null == currentSsid) {
            AppMethodBeat.o(108467);
            return null;
        } else if ("5G".equals(currentSsid.toUpperCase())) {
            Boolean fiveGhz = true;
            AppMethodBeat.o(108467);
            return fiveGhz;
        } else if (currentSsid.length() <= 2) {
            AppMethodBeat.o(108467);
            return null;
        } else {
            int frequency = 0;
            List<ScanResult> results = wifiManager.getScanResults();
            if (results == null || results.size() <= 0) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    AppMethodBeat.o(108467);
                    return null;
                }
                frequency = wifiInfo.getFrequency();
            } else {
                // Drops the first and last characters, which getSSID's quoting puts around the
                // name.
                String unquotedSsid = currentSsid.substring(1, currentSsid.length() - 1);
                Iterator it = results.iterator();
                while (true) {
                    if (it.hasNext()) {
                        ScanResult result = (ScanResult) it.next();
                        if (result.SSID.equals(unquotedSsid)) {
                            frequency = result.frequency;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            // Strictly between 4900 and 5900 MHz counts as 5 GHz: 5180 gives true, 2437 gives
            // false, and 0, left when no scan result matches, gives false.
            Boolean fiveGhz = frequency <= 4900 || frequency >= 5900 ? false : true;
            AppMethodBeat.o(108467);
            return fiveGhz;
        }
    }

    private static JoinPoint.StaticPart picTipsDialogPoint = null;
    /**
     * Offers a cancel button (DismissDialogListener) and a confirm button (RetryDialogListener).
     * The finally block runs the dialog aspect and closes the method trace even if show throws,
     * and the throwable still propagates.
     */
    private void showNoPasswordTips() {
        AppMethodBeat.i(108450);
        Dialog noPwdTipsDialog = DialogHelper.createPicTipsDialog(this,
                R.string.tips_wifi_title,
                R.string.tips_wifi_cancel,
                new DismissDialogListener(this),
                R.string.tips_wifi_confirm,
                new RetryDialogListener(this),
                R.drawable.tips_wifi_no_password,
                R.string.tips_wifi_msg
        );
        JoinPoint joinPoint = Factory.makeJP(picTipsDialogPoint, this, noPwdTipsDialog);
        try {
            noPwdTipsDialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(108450);
        }
    }

    /**
     * Warns about a weak signal. The first button opens the system Wi-Fi settings, and the second
     * calls startConnect directly, without the signal check. The dialog cannot be cancelled, so
     * the user must pick a button; an exception from show is printed and swallowed.
     */
    private void showNetworkWarningDialog() {
        AppMethodBeat.i(108456);
        CommonDialog networkWarningDialog = DialogHelper.createCommonDialog(activity,
                "温馨提示", "您的网络状况不好,\u2f29雅可能连接成功率较低,请检查一下",
                "我去检查", (dialog, which) -> {
                    AppMethodBeat.i(108483);
                    try {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppMethodBeat.o(108483);
                }, "继续联网", (dialog, which) -> {
                    AppMethodBeat.i(108482);
                    startConnect();
                    AppMethodBeat.o(108482);
                });
        networkWarningDialog.setButtonColor(Dialog.BUTTON_POSITIVE, R.color.red);
        networkWarningDialog.setCanceledOnTouchOutside(false);
        networkWarningDialog.setCancelable(false);

        try {
            JoinPoint joinPoint = Factory.makeJP(wifiWarningDialogPoint, this, networkWarningDialog);
            try {
                networkWarningDialog.show();
            } finally {
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(108456);
    }

    /**
     * Registers once for the connectivity broadcast, so the form follows network changes while it
     * is open.
     */
    private void registerConnectivityReceiver() {
        AppMethodBeat.i(108468);
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, filter);
        }
        AppMethodBeat.o(108468);
    }

    @Override
    protected boolean showPlayer() {
        return false;
    }

    /**
     * Any exception from unregisterReceiver is printed and ignored; the field is not cleared.
     */
    private void unregisterConnectivityReceiver() {
        AppMethodBeat.i(108469);
        if (connectivityReceiver != null) {
            try {
                unregisterReceiver(connectivityReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(108469);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(108438);
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        unregisterConnectivityReceiver();
        if(countdownTimer != null){
            countdownTimer.cancel();
            countdownTimer = null;
        }
        TraceBuilder builder = new TraceBuilder();
        builder.sendPageExit(9479);
        builder.putParam("currPageId", "v217pg1911002");
        builder.putParam("prodId", "1");
        builder.send();
        AppMethodBeat.o(108438);
    }

    /**
     * Confirms leaving a running setup. "Continue waiting" only closes the dialog. "Exit" marks
     * the configuration as quit, stops smart config, sends a page-exit event and returns to the
     * Wi-Fi form, which also stops the ticks. The dialog is kept in waitDialog, cannot be
     * cancelled, and any exception from show is printed.
     */
    private void showExitDialog() {
        AppMethodBeat.i(108470);
        waitDialog = DialogHelper.createCommonDialog(activity, null,
                "正在努力给小谈配置网络，\n确认现在退出吗?",
                "继续等待", (dialog, which) -> {
                    AppMethodBeat.i(108479);
                    dialog.dismiss();
                    AppMethodBeat.o(108479);
                }, "退出", (dialog, which) -> {
                    AppMethodBeat.i(108478);
                    LogUtil.info("WifiConnectActivity", "配网过程中退出");
                    ConfigStateManager.markConfigQuit();
                    SmartConfigManager.getInstance().stopSmartConfig();
                    TraceBuilder builder = new TraceBuilder();
                    builder.sendPageExit(9485);
                    builder.putParam("currPageId", "v217pg1911005");
                    builder.putParam("prodId", "1");
                    builder.send();
                    showChooseWifiView();
                    AppMethodBeat.o(108478);
                }
        );
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.setCancelable(false);
        try {
            JoinPoint joinPoint = Factory.makeJP(exitDialogPoint, this, waitDialog);
            try {
                waitDialog.show();
            } finally {
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(108470);
    }

    /**
     * Only dismisses a dialog that exists and is showing, so calling it with no exit dialog open
     * does nothing.
     */
    private void dismissWaitDialog() {
        AppMethodBeat.i(108471);
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        AppMethodBeat.o(108471);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(108472);
        JoinPoint joinPointBack = Factory.makeJP(backPressedPoint, this, this);
        FireworkTracer.getInstance().onBackPressed(joinPointBack);
        if (isViewVisible(connectingView)) {
            showExitDialog();
        } else if (isViewVisible(chooseWifiView)) {
            showDeviceView();
            trackChooseWifiPage();
        } else if (isViewVisible(deviceView)) {  // device view
            finish();
        }
        AppMethodBeat.o(108472);
    }

    /**
     * Page-exit event for the Wi-Fi form, sent when the user leaves it for the device panel.
     */
    private void trackChooseWifiPage() {
        AppMethodBeat.i(108474);
        TraceBuilder builder = new TraceBuilder();
        builder.sendPageExit(9483);
        builder.putParam("currPageId", "v217pg1911004");
        builder.putParam("prodId", "1");
        builder.send();
        AppMethodBeat.o(108474);
    }

    /**
     * Enables the button when the name is neither empty nor the unknown-SSID string, and fills in
     * the password cached under the trimmed name; otherwise it disables the button.
     */
    private void refreshPassword() {
        AppMethodBeat.i(108442);
        if (!wifiNameText.getText().toString().isEmpty()
                && !getString(R.string.wifi_unknown_ssid).equals(wifiNameText.getText().toString())) {
            enableConnectButton();
            String cachePwd = AccountStore.readStringPref(wifiNameText.getText().toString().trim());
            if (!TextUtils.isEmpty(cachePwd)) {
                passwordInput.setText(cachePwd);
            }
        } else {
            disableConnectButton();
        }
        AppMethodBeat.o(108442);
    }

    /**
     * Attaches TextLengthWatcher, which receives this activity, to the password field.
     */
    private void addPasswordWatcher() {
        AppMethodBeat.i(108475);
        passwordInput.addTextChangedListener(new TextLengthWatcher(this));
        AppMethodBeat.o(108475);
    }

    /**
     * Opens the home screen with a from_connect_wifi flag and finishes this activity, so back from
     * home does not return here.
     */
    final void navigateToHome() {
        AppMethodBeat.i(108464);
        Intent intent = HomeActivity.getStartIntent(activity);
        intent.putExtra("from_connect_wifi", true);
        startActivity(intent);
        activity.finish();
        AppMethodBeat.o(108464);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(108461);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            failCount = 0;
            showDeviceView();
        }
        if (resultCode == 2) {
            showChooseWifiView();
        }
        AppMethodBeat.o(108461);
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(108434);
        super.onResume();
        if (isViewVisible(chooseWifiView)) {
            refreshWifiSelection();
            refreshPassword();
        }
        if (BluetoothConfig.defaultValue == BluetoothConstants.enabledFlag && bluetoothDevice != null) {
            // In Bluetooth mode, every resume starts a new thread running ConnectRetryTask.
            new Thread(new ConnectRetryTask(this)).start();
        }
        AppMethodBeat.o(108434);
    }

    /**
     * Loads the beginner-guide state and hands it to GuideStateCallback.
     */
    final void checkNewGuide() {
        AppMethodBeat.i(108462);
        BeginnerInitManager.getInstance().loadBeginnerInit(new GuideStateCallback(this));
        AppMethodBeat.o(108462);
    }

    /**
     * Builds one static part per traced call site: dialog shows, click execution and back-press
     * execution. Each part records the kind of join point and the method signature.
     */
    private static void initAspectPoints() {
        AppMethodBeat.i(108502);
        Factory e = new Factory("WifiConnectActivity.java", WifiConnectActivity.class);
        powerErrorDialogPoint = e.makeSJP("method-call", e.makeMethodSig("1", "show", "com.aldazo.aispeaker.xtzs.widget.dialog.PowerErrorDialog", "", "", "", "void"), 662);
        cannotSupportDialogPoint = e.makeSJP("method-call", e.makeMethodSig("1", "show", "com.aldazo.aispeaker.xtzs.widget.dialog.CannotSupportDialog", "", "", "", "void"), 698);
        clickExecutionPoint = e.makeSJP("method-execution", e.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.connect.WifiConnectActivity", "android.view.View", "v", "", "void"), 609);
        picTipsDialogPoint = e.makeSJP("method-call", e.makeMethodSig("1", "show", "com.aldazo.aispeaker.xtzs.widget.CommonPicTipsDialog", "", "", "", "void"), 728);
        wifiWarningDialogPoint = e.makeSJP("method-call", e.makeMethodSig("1", "show", "com.aldazo.aispeaker.xtzs.widget.CommonDialog", "", "", "", "void"), 901);
        wifiFailDialogPoint = e.makeSJP("method-call", e.makeMethodSig("1", "show", "com.aldazo.aispeaker.xtzs.widget.CommonDialog", "", "", "", "void"), 916);
        exitDialogPoint = e.makeSJP("method-call", e.makeMethodSig("1", "show", "com.aldazo.aispeaker.xtzs.widget.CommonDialog", "", "", "", "void"), 1244);
        backPressedPoint = e.makeSJP("method-execution", e.makeMethodSig("1", "onBackPressed", "com.aldazo.aispeaker.xtzs.ui.connect.WifiConnectActivity", "", "", "", "void"), 1261);
        AppMethodBeat.o(108502);
    }

    /**
     * Single-method callback that checkPackageStatus passes through to PackageStatusCallback.
     */
    interface ConnectCompleteCallback {
        void onComplete();
    }

    static {
        AppMethodBeat.i(108500);
        // Runs once when the class loads, before any instance exists, so the static parts are set
        // before the first click or dialog.
        initAspectPoints();
        AppMethodBeat.o(108500);
    }

}
