/*
 * Acts as the application-lifecycle delegate that TinkerApplication drives: onBaseContextAttached
 * installs hot-patch support, and onCreate wires up the SDKs and services. onCreate first
 * publishes the Application and this instance through static fields, then registers the activity
 * tracker and base SDKs. It gates full initialization on the stored privacy consent and runs
 * login, risk, encryption, token, database and video-call setup only in the main process. Memory
 * callbacks release image caches only in the process named after the package. An EventBus
 * subscription registered in onCreate forwards posted URLs until onTerminate unregisters it, and
 * getResources and onConfigurationChanged reset any non-default font scale.
 */
package com.aldazo.aispeaker.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import app.lifecycle.BaseAppLike;
import common.ext.app.agent.AppAgent;

import com.aldazo.aispeaker.xmlogin.constants.LoginConstants;
import com.aldazo.aispeaker.xmlogin.manager.request.CommonRequestM;
import com.aldazo.aispeaker.xmlogin.manager.user.UserInfoManager;
import com.aldazo.aispeaker.xmlogin.opensdk.constants.BaseConstants;
import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;
import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.env.SystemMessageHelper;
import com.aldazo.aispeaker.xtzs.greendao.DaoMaster;
import com.aldazo.aispeaker.xtzs.greendao.DaoSession;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.aispeaker.xtzs.utils.AppInitializer;
import com.aldazo.aispeaker.xtzs.utils.L;
import com.aldazo.aispeaker.xtzs.utils.StartupTasks;
import com.aldazo.aispeaker.xtzs.utils.flutter.FlutterBootstrap;
import com.aldazo.aispeaker.xtzs.utils.process.ProcessUtils2;
import com.sdk.orion.lib.log.upload.LogUploadManager;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.config.OrionConstant;
import com.sdk.orion.utils.EventTag;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.utils.GrabLogUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.liteav.trtcvideocalldemo.TrtcManager;
import com.ximalaya.ting.android.detect.PhoneGrade;
import com.ximalaya.ting.android.encryptservice.EncryptUtil;
import com.ximalaya.ting.android.loginservice.LoginFlow;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.tool.risk.RiskVerifyConfig;
import com.ximalaya.ting.android.tool.risk.RiskVerifyManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.xiaoya.usertracker.UserTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpeakerApp extends BaseAppLike {
    private static final String TAG = "SpeakerApp";
    /**
     * Set to the Application in onCreate and null before it; getAppContext returns it, and
     * OrionConstant, AccessTokenManager and the database helper read it during startup.
     */
    public static Context mInstance = null;
    /**
     * Assigned in onCreate, so getSpeakerApp returns null until the delegate has been created.
     */
    public static SpeakerApp mSelf = null;
    /**
     * Built only by initGreenDaoHelper, which onCreate calls in the main process, so it stays null
     * in every other process.
     */
    public static DaoSession daoSession = null;
    public static boolean hasCheckedUpdate;
    /**
     * Created and registered in onCreate; getCurrentActivity reads it, so that method needs
     * onCreate to have run first.
     */
    private AppStateTracker mActivityLifecycleCallback;

    /**
     * Arguments pass unchanged to BaseAppLike; SpeakerAppInit names this class to
     * TinkerApplication, which constructs it.
     */
    public SpeakerApp(Application application, int flags, boolean verifyFlag, long elapsedTime, long startTime, Intent intent) {
        super(application, flags, verifyFlag, elapsedTime, startTime, intent);
    }

    private void configHelpWebView() {
        // Methods here bracket their bodies with AppMethodBeat.i and AppMethodBeat.o using the
        // same id, and every exit path must reach the o call to keep the pair matched.
        AppMethodBeat.i(99285);
        // Called from onCreate after BaseApp.init, handing BaseApp a handler that holds this
        // delegate.
        BaseApp.getInstance().setHostJumpListener(new HostJumpHandler(this));
        AppMethodBeat.o(99285);
    }

    private static void initLoginService(Application application) {
        AppMethodBeat.i(99302);
        LoginFlow.getInstance().init(application, new LoginRequestProvider());
        AppMethodBeat.o(99302);
    }

    private static void loadAndPhoneGradeEncryptLib(Application application) {
        // Initializes the encryption utility and then phone grading, each with its own log
        // listener; onCreate calls this only in the main process, before initLoginService.
        AppMethodBeat.i(99301);
        EncryptUtil.getInstance(application).init(application, new EncryptLogListener());
        PhoneGrade.getInstance().init(application, new DetectLogListener());
        AppMethodBeat.o(99301);
    }

    private void optimizeElectricity() {
        AppMethodBeat.i(99297);
        // Registers, through BaseAppLike's app-status hook, a listener built around this delegate.
        addAppStatusListener(new AppBackgroundListener(this));
        AppMethodBeat.o(99297);
    }

    /**
     * Left empty: the startup work happens in onCreate instead.
     */
    @Override
    public void initApp() {
    }

    @Override
    public void startWebViewActivity(String url, String title) {
        AppMethodBeat.i(99290);
        // Opens the page only if a top activity exists and is not destroyed; otherwise the request
        // is dropped with no fallback or error.
        if (!(BaseAppLike.getTopActivity() == null || BaseAppLike.getTopActivity().isDestroyed())) {
            BaseWebViewFragment.startWebViewActivity(BaseAppLike.getTopActivity(), url, title);
        }
        AppMethodBeat.o(99290);
    }

    public Activity getCurrentActivity() {
        AppMethodBeat.i(99292);
        Activity currentActivity = this.mActivityLifecycleCallback.getCurrentActivity();
        AppMethodBeat.o(99292);
        return currentActivity;
    }

    public static SpeakerApp getSpeakerApp() {
        return mSelf;
    }

    @Override
    public Resources getResources(Resources resources) {
        AppMethodBeat.i(99278);
        // Configuration.setToDefaults gives every field its default, so updateConfiguration
        // applies fontScale 1.0 to the passed object in place; for example, a system scale of 1.3
        // leaves these resources at 1.0, and a scale of exactly 1.0 skips the update.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        AppMethodBeat.o(99278);
        return resources;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context context) {
        AppMethodBeat.i(99288);
        super.onBaseContextAttached(context);
        initTinker();
        AppMethodBeat.o(99288);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AppMethodBeat.i(99277);
        // A non-default scale triggers the reset on the Application's resources before the change
        // is passed to super; a scale of 1.0 goes straight through.
        if (configuration.fontScale != 1.0f) {
            getResources(getApplication().getResources());
        }
        super.onConfigurationChanged(configuration);
        AppMethodBeat.o(99277);
    }

    @Override
    public void onCreate() {
        AppMethodBeat.i(99280);
        super.onCreate();
        Log.d(TAG, "onCreate()");
        // Static references are set first because later steps here, and callers of getAppContext,
        // read mInstance.
        mSelf = this;
        mInstance = getApplication();
        this.mActivityLifecycleCallback = new AppStateTracker(getApplication());
        registerActivityLifecycleCallback(this.mActivityLifecycleCallback);
        AccountStore.loadCache();
        BaseApp.init(getApplication());
        ProcessUtils2.init(getApplication());
        OrionConstant.init(mInstance);
        // With consent stored, AppInitializer.initAll runs; without it only the Orion SDK starts,
        // with false passed.
        if (((Boolean) AppConfig.getInstance().userPrivacyAgreed().get()).booleanValue()) {
            Log.d(TAG, "onCreate() - UserPrivacyAgreementIsAgree");
            AppInitializer.initAll();
        } else {
            AppInitializer.initOrionSdk(false);
        }
        // Everything inside this block exists only in the main process, so other processes have no
        // greenDAO session, login flow, risk verification or TRTC setup.
        if (isMainProcesses()) {
            LoginConstants.init();
            UserInfoManager.getOrCreate(getApplication());
            CommonRequestM.getInstance().init(getApplication());
            initRiskVerifyConfig(getApplication());
            loadAndPhoneGradeEncryptLib(getApplication());
            initLoginService(getApplication());
            AccessTokenManager.getInstanse().init(mInstance);
            AppInitializer.initApm(getAppContext());
            initGreenDaoHelper();
            InitManager.getInstance().init();
            TrtcManager.getInstance().init(getApplication(), new UserNameProvider(this));
            TrtcManager.getInstance().setPermissionProvider(new VideoCallPermissionProvider(this));
        }
        // From here on each step runs in every process, including the tracker, the log uploader
        // and the EventBus registration.
        StartupTasks.getInstance().start();
        SpeakerInit.init(getApplication());
        UserTracker.init(getApplication().getApplicationContext());
        configHelpWebView();
        // Configures log uploads with the xiaoya_ prefix, logging on and upload over 4G allowed,
        // with SystemMsgProvider supplying system details.
        LogUploadManager.getInstance().setContext(getAppContext()).setLogProfix("xiaoya_").setOvsClientId("YOUR_OVS_CLIENT_ID").setLogSystemMsg(new SystemMsgProvider(this)).setLogEnable(true).setEnable4gUpload(true);
        GrabLogUtils.write("systemMsg:  " + SystemMessageHelper.getSystemMessage());
        AppAgent.getInstance().init(getApplication());
        // Pairs with the unregister in onTerminate and is what lets onEventMainThread receive
        // EventTag posts.
        EventBus.getDefault().register(this);
        optimizeElectricity();
        FlutterBootstrap.init2(getApplication());
        AppMethodBeat.o(99280);
    }

    @Override
    public void onLowMemory() {
        AppMethodBeat.i(99282);
        super.onLowMemory();
        String curProcessName = getCurProcessName(BaseAppLike.getMyApplicationContext());
        // Clears images only on devices below API 14 and only in the process named after the
        // package; newer devices release images through onTrimMemory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH && BaseAppLike.getMyApplicationContext().getPackageName().equals(curProcessName)) {
            ImageLoader.clearMemory(BaseAppLike.getMyApplicationContext());
        }
        AppMethodBeat.o(99282);
    }

    @Override
    public void onTerminate() {
        AppMethodBeat.i(99281);
        super.onTerminate();
        EventBus.getDefault().unregister(this);
        AppMethodBeat.o(99281);
    }

    @Override
    public void onTrimMemory(int level) {
        AppMethodBeat.i(99284);
        super.onTrimMemory(level);
        String curProcessName = getCurProcessName(BaseAppLike.getMyApplicationContext());
        // Images are trimmed only in the process whose name equals the package name.
        if ((level == ComponentCallbacks2.TRIM_MEMORY_MODERATE || level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) && BaseAppLike.getMyApplicationContext().getPackageName().equals(curProcessName)) {
            ImageLoader.onTrimMemory(BaseAppLike.getMyApplicationContext(), level);
        }
        AppMethodBeat.o(99284);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        AppMethodBeat.i(99294);
        getApplication().registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        AppMethodBeat.o(99294);
    }

    @Subscribe
    public void onEventMainThread(EventTag eventTag) {
        AppMethodBeat.i(99295);
        L.handleUrl(eventTag.url);
        AppMethodBeat.o(99295);
    }

    public static Context getAppContext() {
        return mInstance;
    }

    private void initGreenDaoHelper() {
        AppMethodBeat.i(99287);
        // getWritableDb opens or creates mini_xy.db synchronously on the calling thread, here the
        // main thread during onCreate.
        daoSession = new DaoMaster(new DaoMaster.DbOpenHelper(mInstance, "mini_xy.db", null).getWritableDb()).newSession();
        AppMethodBeat.o(99287);
    }

    public static void initRiskVerifyConfig(Context context) {
        AppMethodBeat.i(99300);
        // Only environment id 1 counts as online; any other id configures risk verification for a
        // non-online environment.
        boolean isOnlineEnv = BaseConstants.environmentId == 1;
        RiskVerifyConfig.Builder builder = new RiskVerifyConfig.Builder();
        // Debug mode follows the open SDK's debug flag.
        builder.setDebug(ConstantsOpenSdk.isDebug);
        builder.setOnline(isOnlineEnv);
        builder.setHttpProvider(new RiskHttpProvider());
        builder.setInfoProvider(new RiskInfoProvider(context));
        RiskVerifyManager.getInstance().init(context, builder.build());
        AppMethodBeat.o(99300);
    }

    private void initTinker() {
        AppMethodBeat.i(99291);
        // Runs from onBaseContextAttached, before onCreate, with a logger that holds this
        // delegate.
        Beta.installTinker(this, null, null, null, new TinkerPatchLogger(this), null);
        // betaPatchListener is a static field, so the listener set here replaces any set earlier.
        Beta.betaPatchListener = new PatchListener(this);
        AppMethodBeat.o(99291);
    }
}
