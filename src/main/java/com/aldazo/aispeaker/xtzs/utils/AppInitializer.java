/*
 * Starts the app's SDKs and services at launch. initAll first sets the log path, then runs the
 * Orion SDK, the open-platform request client, crash reporting, tracing and optional UI setup. It
 * registers broadcast receivers only in the main process, then starts location. initApm is
 * separate and is not called from initAll. Several steps read the DebugHelper flag and debug tag:
 * only debugEnabled together with tag 1 selects environment 0 and the debug client secret, and
 * every other combination gives environment 2.
 */
package com.aldazo.aispeaker.xtzs.utils;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zalrovo.rest.LogFile;
import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xtzs.config.ApiConfig;
import com.aldazo.aispeaker.xtzs.debug.DebugHelper;
import com.aldazo.aispeaker.xtzs.push.NotificationClickReceiver;
import com.aldazo.aispeaker.xtzs.push.PushReceiver;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.setup.UiInitializer;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.TokenRefreshHelper;
import com.aldazo.aispeaker.xtzs.utils.location.LocationHelper;
import com.aldazo.aispeaker.xtzs.utils.process.ProcessUtils2;
import com.sdk.orion.bean.AppConfigBean;
import com.sdk.orion.bean.SdkConfigBean;
import com.sdk.orion.lib.client.OrionSdkClient;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.DeviceUtil;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.PublicMethod;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.tinker.TinkerManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.xiaomi.push.service.receivers.NetworkStatusReceiver;
import com.xiaomi.push.service.receivers.PingReceiver;
import com.ximalaya.ting.android.apm.XmApm;
import com.ximalaya.ting.android.apm.data.ApmInitConfig;
import com.ximalaya.ting.android.apm.startup.StartUpActivities;
import com.ximalaya.ting.android.apm.startup.StartUpRecord;
import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.util.BaseUtil;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xmtrace.TraceConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.BaseDeviceUtil;
import com.ximalaya.xiaoya.usertracker.UserTracker;

public
class AppInitializer {
    /**
     * Only the default process, whose name equals the package name, returns true. A null process
     * name gives false, because equals(null) is false.
     */
    public
    static boolean isMainProcess(Application application) {
        AppMethodBeat.i(95981);
        String processName = BaseUtil.getCurProcessName(application);
        if (application.getPackageName().equals(processName)) {
            AppMethodBeat.o(95981);
            return true;
        }
        AppMethodBeat.o(95981);
        return false;
    }


    public
    static void initAll() {
        AppMethodBeat.i(95982);
        LogFile.initPath(SpeakerApp.getAppContext());
        // Passes true as the isOvs flag to the Orion SDK init.
        initOrionSdk(true);
        initXimalayaSdk();
        initBugly();
        initTraceConfig();
        initOptionalSdks();
        // Secondary processes that run initAll skip this step, so they do not register their own
        // receiver copies.
        if (isMainProcess((Application) SpeakerApp.getAppContext())) {
            registerReceivers(SpeakerApp.getAppContext());
        }
        //开始定位
        LocationHelper.getInstance().startLocation();
        AppMethodBeat.o(95982);
    }

    public
    static void initOptionalSdks() {
        AppMethodBeat.i(95989);
        // This check uses ProcessUtils2 rather than isMainProcess above. UI setup runs only when
        // ProcessUtils2 reports the main process.
        if (ProcessUtils2.isMainProcess()) {
            UiInitializer.init();
        }
        AppMethodBeat.o(95989);
    }

    public
    static void initTraceConfig() {
        AppMethodBeat.i(95986);
        TraceConfig.Builder builder = new TraceConfig.Builder(SpeakerApp.getAppContext(),
                new StatsConfig(TinkerManager.getApplication()));
        builder.setDeviceId(PublicMethod.getDeviceId());
        builder.setAppKey("1005");
        boolean debugMode = ConstantsOpenSdk.isDebug;
        builder.setDebug(debugMode);
        // The user id from Constant is cast to long to match setUid.
        builder.setUid((long) Constant.getUserID());
        builder.setChannel("default");
        builder.setServiceType(0);
        builder.setPushSize(2);
        TraceConfig traceConfig = builder.build();
        com.ximalaya.ting.android.xmtrace.TraceManager.getInstance().init(SpeakerApp.getAppContext(), traceConfig);
        UserTracker.init(SpeakerApp.getAppContext());
        AppMethodBeat.o(95986);
    }

    public
    static void initXimalayaSdk() {
        AppMethodBeat.i(95988);
        String xmlyAppKey = ApiConfig.getAppKey();
        String xmlyAppSecret = ApiConfig.getAppSecret();
        Log.i("initXmlyOpenSdk", "-xmlyAppKey-" + xmlyAppKey);
        Log.i("initXmlyOpenSdk", "-Packid-com.aldazo.aispeaker.xtzs");
        //必须优先设置
        CommonRequest.getInstanse().setAppkey(xmlyAppKey);
        //APP的包名
        CommonRequest.getInstanse().setPackid("com.aldazo.aispeaker.xtzs");
        // init runs only after the app key and package id are set, as the comment above requires.
        // The secret is passed only in this call.
        CommonRequest.getInstanse().init(SpeakerApp.getAppContext(), xmlyAppSecret);

        AppConfigBean configBean = new AppConfigBean();
        configBean.setAppKey(xmlyAppKey);
        configBean.setAppSecret(xmlyAppSecret);
        // The same key and secret are handed to the Orion client, so both SDKs use one app
        // identity.
        OrionClient.getInstance().setAppConfig(configBean);

        // Only in a debug-enabled build with tag 1 is the token refreshed, immediately after the
        // request client is set up.
        if (DebugHelper.debugEnabled) {
            int debugTag = DebugHelper.getInstance().getDebugTag();
            if (debugTag == 1) {
                TokenRefreshHelper.refresh();
            }
        }
        AppMethodBeat.o(95988);
    }

    public
    static void initBugly() {
        AppMethodBeat.i(95984);
        // Any exception thrown during crash-report setup is written through GrabLogUtils instead
        // of propagating, so startup continues.
        try {
            if (DebugHelper.getInstance().getDebugTag() == 1) {
                Bugly.init(TinkerManager.getApplication().getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                CrashReport.putUserData(TinkerManager.getApplication().getApplicationContext(), "BuildVariant", "Online-release");
                CrashReport.putUserData(TinkerManager.getApplication().getApplicationContext(), "BuildTime", "20220916183017");
                CrashReport.putUserData(TinkerManager.getApplication().getApplicationContext(), "deviceId",
                        PublicMethod.getDeviceId());
            } else {
                Bugly.init(TinkerManager.getApplication().getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                CrashReport.putUserData(TinkerManager.getApplication().getApplicationContext(), "BuildTime", "20220916183017");
                CrashReport.putUserData(TinkerManager.getApplication().getApplicationContext(), "BuildVariant", "Online-release");
                CrashReport.putUserData(TinkerManager.getApplication().getApplicationContext(), "deviceId",
                        PublicMethod.getDeviceId());
            }
        } catch (Exception e) {
            GrabLogUtils.write(e);
        }
        AppMethodBeat.o(95984);
    }



    /**
     * 初始化APM性能监控
     */
    public
    static void initApm(Context context) {
        AppMethodBeat.i(95994);
        ApmInitConfig apmInitConfig = new ApmInitConfig();
        apmInitConfig.appId = 1005;
        apmInitConfig.version = DeviceUtil.getVersionName(context);
        apmInitConfig.deviceId = PublicMethod.getDeviceId();
        // uid is set only when the user is logged in and the stored auth2uid string is non-empty.
        // Long.valueOf throws NumberFormatException if that string is not numeric, and this method
        // does not catch it.
        if (AccountStore.isLoggedIn() && !TextUtils.isEmpty(SharedPreferencesUtil.getInstance(SpeakerApp.getAppContext())
                .getString("auth2uid"))) {
            apmInitConfig.uid = Long.valueOf(SharedPreferencesUtil.getInstance(SpeakerApp.getAppContext())
                    .getString("auth2uid"));
        }
        apmInitConfig.deviceType = "android";
        apmInitConfig.channel = BaseDeviceUtil.getChannelInApk(context);
        apmInitConfig.os = Build.VERSION.RELEASE;
        apmInitConfig.carrierOperator = DeviceUtil.getCarrierOperator(context);
        apmInitConfig.deviceName = DeviceUtil.getSystemModel();
        apmInitConfig.networkMode = DeviceUtil.getNetworkType(context);
        // env is fixed at 1 here, regardless of the debug flags that choose the Orion environment
        // in initOrionSdk.
        apmInitConfig.env = 1;
        apmInitConfig.isDebuggable = ConstantsOpenSdk.isDebug;
        // StartUpRecord is initialized and the first-launch flags and startup activity names are
        // filled in before XmApm starts below.
        StartUpRecord.init();
        StartUpRecord.setIsFirstStarUp(StartupState.isFirstLaunch(), StartupState.isFirstLaunchToday());

        //将启动流程的关键activity添加进来，用于启动性能监控
        StartUpActivities.startUpActivities.add("com.aldazo.aispeaker.app.SplashActivity");
        StartUpActivities.startUpActivities.add("com.aldazo.aispeaker.xtzs.ui.home.HomeActivity");
        // The app context is cast to Application. This package's OkHttp factory and log-upload
        // provider are passed in here.
        XmApm.getInstance().initWithXLog((Application) SpeakerApp.getAppContext(), ConstantsOpenSdk.isDebug,
                apmInitConfig, new CustomOkHttpFactory(), new UploadLogGlobalProvider(context));
        AppMethodBeat.o(95994);
    }


    /**
     * 初始化小谈使用的OrionSdk
     */
    public static void initOrionSdk(boolean isOvs){
        AppMethodBeat.i(95990);

        SdkConfigBean sdkConfigBean = new SdkConfigBean();
        sdkConfigBean.setOvsClientId("YOUR_OVS_CLIENT_ID");
        sdkConfigBean.setOvsClientSecret("YOUR_OVS_CLIENT_SECRET");

        sdkConfigBean.setUClientId("YOUR_U_CLIENT_ID");
        sdkConfigBean.setUClientSecret("YOUR_U_CLIENT_SECRET");
        Log.i("DebugHelper", "DEBUG=" + DebugHelper.debugEnabled);
        // Only debugEnabled with tag 1 swaps in the debug U client secret. Any other tag keeps the
        // value set above.
        if (DebugHelper.debugEnabled) {
            int debugTag = DebugHelper.getInstance().getDebugTag();
            if (debugTag == 1) {
                sdkConfigBean.setUClientSecret("YOUR_U_CLIENT_SECRET_DEBUG");
            }
        }

        // 通过OrionSdkClient.init初始化，
        // 参数分别为(上下文, appName, sdkConfigBean（SDK所需的配置）, 是否是OvsDevice)
        OrionSdkClient client = OrionSdkClient.getInstance()
                .init(SpeakerApp.getAppContext(), "\u5c0f\u8c08",
                        sdkConfigBean, isOvs)
                .setTheme(R.style.xiaoya_theme);

        // 设置环境
        Log.i("DebugHelper", "1Constant.getEnvironment()=" + Constant.getEnvironment());
        // Evaluates to 0 only when debug is enabled and the tag is 1, and to 2 otherwise, the same
        // rule as EnvironmentUtil.getEnvironmentCode. When debugEnabled is false, the
        // short-circuit returns 2 without calling DebugHelper.getInstance.
        client.setEnvironment(!DebugHelper.debugEnabled
                        || DebugHelper.getInstance().getDebugTag() != 1 ?
                        2 : 0);
        OrionResConfig.getInstance().setStatusBarDark(true);
        // The return value is discarded.
        OrionResConfig.getPlatformType();
        // Logged again after setEnvironment so it can be compared with the value logged before.
        Log.i("DebugHelper", "Constant.getEnvironment()=" + Constant.getEnvironment());
        AppMethodBeat.o(95990);
    }



    /**
     * <pre>
     * 注册及配置各种推送Reveiver
     * </pre>
     */
    public
    static void registerReceivers(Context context) {
        AppMethodBeat.i(95991);
        // PushManager is initialized before any push receiver is registered.
        PushManager.init(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.xiaomi.mipush.RECEIVE_MESSAGE");
        intentFilter.addAction("com.xiaomi.mipush.MESSAGE_ARRIVED");
        intentFilter.addAction("com.xiaomi.mipush.ERROR");
        // Each call registers a new receiver instance, so calling registerReceivers twice in one
        // process registers duplicates.
        context.registerReceiver(new PushReceiver(), intentFilter);

        IntentFilter networkIntentFilter = new IntentFilter();
        networkIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkIntentFilter.addCategory("android.intent.category.DEFAULT");
        context.registerReceiver(new NetworkStatusReceiver(), networkIntentFilter);

        IntentFilter pingIntentFilter = new IntentFilter();
        pingIntentFilter.addAction("com.xiaomi.push.PING_TIMER");
        context.registerReceiver(new PingReceiver(), pingIntentFilter);

        // 此过滤器只被配置，不会被注册
        IntentFilter packageIntentFilter = new IntentFilter();
        packageIntentFilter.addAction("android.intent.action.BOOT_COMPLETED");
        packageIntentFilter.addCategory("android.intent.category.LAUNCHER");
        packageIntentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        packageIntentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        networkIntentFilter.addDataScheme("package");
        packageIntentFilter.addAction("android.intent.action.ACTION_USER_PRESENT");
        packageIntentFilter.addAction("android.intent.action.MEDIA_MOUNTED");
        packageIntentFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
        packageIntentFilter.addDataScheme("file");
        packageIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        packageIntentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        packageIntentFilter.addAction("android.net.wifi.STATE_CHANGE");

        // 通知点击回调广播
        IntentFilter notificationClick = new IntentFilter();
        context.registerReceiver(new NotificationClickReceiver(), notificationClick);
        AppMethodBeat.o(95991);
    }
}
