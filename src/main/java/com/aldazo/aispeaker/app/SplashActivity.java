/*
 * Launch screen that routes a start-up. If it is not the root of its task, it only forwards a VIEW
 * deep link and finishes. Otherwise it requires stored privacy consent and asks through a dialog
 * when none is stored. With consent it sets the Android ID, starts push, registers its broadcast
 * receivers and checks login, then runs SplashFlowHelper. checkDeviceRegistration requests the
 * device list with a SplashDeviceCallback bound to this activity, and onDeviceListLoaded sends the
 * user to device setup or to the new-guide flow. The receivers live only as long as this activity
 * and are released in onDestroy.
 */
package com.aldazo.aispeaker.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.launch.SplashFlowHelper;
import com.aldazo.aispeaker.xtzs.push.NotificationClickReceiver;
import com.aldazo.aispeaker.xtzs.push.PushReceiver;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.account.XYLoginFragment;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.AddDevicesActivity;
import com.aldazo.aispeaker.xtzs.ui.newguide.NewGuideFlow;
import com.aldazo.aispeaker.xtzs.utils.ActivityUtils;
import com.aldazo.aispeaker.xtzs.utils.AppInitializer;
import com.aldazo.aispeaker.xtzs.utils.DialogHelper;
import com.aldazo.aispeaker.xtzs.utils.PushManager;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.lib.log.upload.LogUploadManager;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.JumpUtil;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.DeviceInfoUtils;
import com.xiaomi.push.service.receivers.NetworkStatusReceiver;
import com.xiaomi.push.service.receivers.PingReceiver;
import com.ximalaya.ting.android.xdeviceframework.util.AndroidIdHolder;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class SplashActivity extends Activity {

    /**
     * These stay null until registerReceivers runs after consent; onDestroy relies on null to skip
     * receivers that were never registered.
     */
    private PushReceiver pushReceiver;
    private NetworkStatusReceiver networkStatusReceiver;
    private PingReceiver pingReceiver;
    private NotificationClickReceiver notificationClickReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleLaunchIntent();
        // Runs on every creation, including the non-root case where the activity finishes straight
        // away.
        LogUploadManager.getInstance().startUploadLog(0);
    }

    private void handleLaunchIntent() {
        // Not being the task root means the app already has a task, so the full start-up is
        // skipped and this instance always finishes.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) ||
                    intent.hasCategory(Intent.CATEGORY_BROWSABLE)) {
                // Only MAIN or VIEW launches with the LAUNCHER or BROWSABLE category reach
                // handleViewIntent. That method acts only on VIEW, so a plain launcher MAIN intent
                // just finishes.
                if (!TextUtils.isEmpty(intentAction) &&
                        (intentAction.equals(Intent.ACTION_MAIN) || intentAction.equals(Intent.ACTION_VIEW))) {
                    // 已经启动过该app,现在重新启动
                    handleViewIntent();
                }
            }
            finish();
            return;
        }

        // Dialog.show does not block, so the deep link is forwarded even while the privacy dialog
        // is still on screen.
        checkPrivacyAgreement();
        handleViewIntent();
    }

    private void fetchClientSecret() {
        OrionClient.getInstance().getAppClientSecret(new SplashLoginCallback(this));
    }

    private void checkPrivacyAgreement() {
        // Stored consent skips the dialog. This path does not call initAnalytics, which runs only
        // when the dialog is accepted.
        if (AppConfig.getInstance().privacyAgreed().get()) {
            initAndroidId();
            PushManager.init(SplashActivity.this);
            registerReceivers();
            checkLoginState();
        } else {
            showPrivacyDialog();
        }
    }

    /**
     * 注册所有接收器
     */
    private void registerReceivers() {
        // onNewIntent can reach this method again. All four receivers are created together, so a
        // non-null pushReceiver means all of them are already registered.
        if (pushReceiver != null) {
            return;
        }
        // 注册push消息接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.xiaomi.mipush.RECEIVE_MESSAGE");
        filter.addAction("com.xiaomi.mipush.MESSAGE_ARRIVED");
        filter.addAction("com.xiaomi.mipush.ERROR");
        pushReceiver = new PushReceiver();
        registerReceiver(pushReceiver, filter);

        // 注册小米推送相关接收器
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter2.addCategory(Intent.CATEGORY_DEFAULT);
        networkStatusReceiver = new NetworkStatusReceiver();
        registerReceiver(networkStatusReceiver, intentFilter2);

        IntentFilter intentFilter4 = new IntentFilter();
        intentFilter4.addAction("com.xiaomi.push.PING_TIMER");
        pingReceiver = new PingReceiver();
        registerReceiver(pingReceiver, intentFilter4);

        // 该过滤器构建后并未用于注册
        IntentFilter intentFilter3 = new IntentFilter();
        intentFilter3.addAction(Intent.ACTION_BOOT_COMPLETED);
        intentFilter3.addCategory(Intent.CATEGORY_LAUNCHER);
        intentFilter3.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter3.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter2.addDataScheme("package");
        intentFilter3.addAction("android.intent.action.ACTION_USER_PRESENT");
        intentFilter3.addAction(Intent.ACTION_MEDIA_MOUNTED);
        intentFilter3.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        intentFilter3.addDataScheme("file");
        intentFilter3.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter3.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter3.addAction("android.net.wifi.STATE_CHANGE");

        notificationClickReceiver = new NotificationClickReceiver();
        IntentFilter filter1 = new IntentFilter();
        registerReceiver(notificationClickReceiver, filter1);
    }

    private void initAnalytics() {
        AppInitializer.initAll();
    }

    /**
     * 初始化AndroidId
     */
    private void initAndroidId() {
        try {
            // One read feeds both holders so that they share a single value; any exception is
            // logged and the remaining steps are skipped.
            String androidId = Settings.Secure.getString(
                    getContentResolver(), Settings.Secure.ANDROID_ID);
            AndroidIdHolder.getInstance().setAndroidId(androidId);
            DeviceInfoUtils.getInstance().setAndroidId(androidId);
        } catch (Exception e) {
            android.util.Log.e("SplashActivity", "get androidId " + e.getMessage());
        }
    }

    private void checkLoginState() {
        // SplashFlowHelper.start runs on both branches, including after goToLogin has already
        // called finish.
        if (AccountStore.isLoggedIn()) {
            fetchClientSecret();
        } else {
            goToLogin();
        }
        SplashFlowHelper.start(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this intent, so the checks below read its action,
        // categories and data instead of those of the first launch intent.
        setIntent(intent);
        handleLaunchIntent();
    }

    /**
     * 处理VIEW intent，跳转到指定的H5页面
     */
    private void handleViewIntent() {
        final Intent intent = getIntent();
        final String intentAction = intent.getAction();
        // Only ACTION_VIEW with data is handled. For a URI ending in ?page=home, "home" goes to
        // JumpUtil.goToH5Where; with no page parameter, it receives null.
        if (Intent.ACTION_VIEW.equals(intentAction)) {
            Uri uri = intent.getData();
            if (uri != null) {
                String jumpUrl = uri.getQueryParameter("page");
                JumpUtil.goToH5Where(jumpUrl);
            }
        }
    }

    /**
     * Starts the container activity that hosts XYLoginFragment, titled with the app name, and
     * finishes the splash so that Back does not return to it.
     */
    final void goToLogin() {
        startActivity(ContainsFragmentActivity.getStartIntent(SplashActivity.this, XYLoginFragment.class, getString(R.string.app_name), true));
        finish();
        // 取消掉系统的切换动画
        overridePendingTransition(0, 0);
    }

    private void showPrivacyDialog() {
        // Accepting stores consent and runs the consented start-up plus initAnalytics; declining
        // stores false and hands over to ActivityUtils.onPrivacyRejected.
        Dialog dialog = DialogHelper.createPrivacyDialog(this, (dialogInterface, i) -> {
            AppConfig.getInstance().privacyAgreed().put(true);
            initAndroidId();
            initAnalytics();
            PushManager.init(SplashActivity.this);
            registerReceivers();
            checkLoginState();
        }, (dialogInterface, i) -> {
            AppConfig.getInstance().privacyAgreed().put(false);
            ActivityUtils.onPrivacyRejected(SplashActivity.this);
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册接收器
        if (pushReceiver != null) {
            unregisterReceiver(pushReceiver);
        }
        if (networkStatusReceiver != null) {
            unregisterReceiver(networkStatusReceiver);
        }
        if (pingReceiver != null) {
            unregisterReceiver(pingReceiver);
        }
        if (notificationClickReceiver != null) {
            unregisterReceiver(notificationClickReceiver);
        }

        getWindow().setBackgroundDrawable(null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(SplashActivity.this, hasFocus);
    }

    public void checkDeviceRegistration() {
        // A logged-in session whose stored token expiry is 0 is treated as invalid: the account is
        // logged out and sent to login without requesting devices.
        if (AccountStore.isLoggedIn() && Constant.getXMLYAccessTokenExpiresTime() == 0) {
            AccountStore.logout();
            goToLogin();
            return;
        }
        Log.d("SplashActivity", "getRegisterInfo");
        // The device list request reports through SplashDeviceCallback, which is given this
        // activity.
        OrionClient.getInstance().getDeviceList(new SplashDeviceCallback(this));
    }

    final void onDeviceListLoaded(List<SpeakerInfo> speakerList) {
        // Setup is forced only when the list is null or empty and no control speaker id is stored.
        // For example, an empty list with a saved id skips setup and stores the empty list.
        final boolean isEmpty = (speakerList == null || speakerList.isEmpty())
                && TextUtils.isEmpty(AccountStore.getControlSpeakerId());
        if (isEmpty) {
            AddDevicesActivity.start(this, "", false);
            finish();
            return;
        }
        AccountStore.setSpeakerList(speakerList);
        new NewGuideFlow().start(this);
    }
}
