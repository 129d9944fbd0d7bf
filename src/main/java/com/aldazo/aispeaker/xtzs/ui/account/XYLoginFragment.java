/*
 * Runs the account login screen. A login or register tap goes through the click aspect into
 * onClickBody, which checks the network, a 500 ms debounce and the logging flag before starting an
 * SSO authorization with a lazily built handler. The SDK returns its result through
 * onActivityResult. A token with a valid session and uid is cached in Constant and
 * AccessTokenManager, then exchanged via XimalayaApi.thirdPartyLogin, and the returned data is
 * stored in AccountStore before the phone is registered through OrionClient. Listener and callback
 * objects receive this fragment and re-enter it through the static package-level forwarders, while
 * logging and authType are shared by the start, cancel and failure paths.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.xmlogin.model.XmlyAuth2SsoTokenBean;
import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xtzs.config.ApiConfig;
import com.aldazo.aispeaker.xtzs.debug.DebugHelper;
import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.push.LogoutEvent;
import com.aldazo.aispeaker.xtzs.push.utils.NotificationUtil;
import com.aldazo.aispeaker.xtzs.track.login.LoginLogger;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.aldazo.aispeaker.xtzs.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.utils.AppInitializer;
import com.aldazo.aispeaker.xtzs.utils.DeviceUtil2;
import com.aldazo.aispeaker.xtzs.utils.DialogHelper;
import com.aldazo.aispeaker.xtzs.utils.NetworkUtil;
import com.aldazo.aispeaker.xtzs.utils.SpannableUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.bean.XYOpenPlatform.XMResponseBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.opensdk.auth.handler.XmlySsoHandler;
import com.ximalaya.ting.android.opensdk.auth.model.XmlyAuth2AccessToken;
import com.ximalaya.ting.android.opensdk.auth.model.XmlyAuthInfo;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号登陆页面
 */
public class XYLoginFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Join point descriptor for onClick, built once in the static initializer and passed to
     * Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Descriptor for the notification dialog's show call, used to report the dialog to PluginAgent
     * after it is shown.
     */
    private static JoinPoint.StaticPart dialogShowStaticPart;

    /**
     * elapsedRealtime in milliseconds of the last login or register click that passed the network
     * check; later clicks less than 500 ms after it are dropped.
     */
    private long lastClickTime;
    private static final String TAG = "XYLoginFragment";

    /**
     * Created together with authInfo on first use by initSsoHandler and then reused, so authorize
     * and authorizeCallBack go through the same instance.
     */
    private XmlySsoHandler ssoHandler;//授权专用Handler
    private XmlyAuthInfo authInfo;

    /**
     * 登录中标记，避免重复登录
     */
    boolean logging;
    /**
     * 为true时，onResume中若蓝牙未开启则再次提示
     */
    boolean bluetoothCheckPending;
    /**
     * 标记登陆验证类型：1-登陆，2-注册
     */
    int authType;

    static {
        // Runs once when the class loads, so both static parts exist before any click or dialog
        // needs them.
        AppMethodBeat.i(107389);
        initJoinPoints();
        AppMethodBeat.o(107389);
    }

    // 织入点的静态信息
    private static void initJoinPoints() {
        AppMethodBeat.i(107391);
        Factory factory = new Factory("XYLoginFragment.java", XYLoginFragment.class);
        // The signature strings must match the real onClick declaration; the kind string and the
        // trailing number are passed to the factory unchanged.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.account.XYLoginFragment", "android.view.View", "v",
                "", "void"), 147);
        dialogShowStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.aispeaker.xtzs.widget.CommonDialog", "", "", "", "void"),
                507);
        AppMethodBeat.o(107391);
    }

    /**
     * Static forwarders like this one let other classes in the package, which only hold the
     * fragment reference, call its non-public methods, and each wraps the call in its own trace
     * markers.
     */
    static void onAuthResult(XYLoginFragment fragment, Bundle bundle) {
        AppMethodBeat.i(107383);
        fragment.onAuthResult(bundle);
        AppMethodBeat.o(107383);
    }

    static void fetchUserInfo(XYLoginFragment fragment) {
        AppMethodBeat.i(107387);
        fragment.fetchUserInfo();
        AppMethodBeat.o(107387);
    }

    static void fetchDeviceList(XYLoginFragment fragment) {
        AppMethodBeat.i(107388);
        fragment.fetchDeviceList();
        AppMethodBeat.o(107388);
    }

    static void onAuthFailed(XYLoginFragment fragment) {
        AppMethodBeat.i(107384);
        fragment.onAuthFailed();
        AppMethodBeat.o(107384);
    }

    static void onAuthCanceled(XYLoginFragment fragment) {
        AppMethodBeat.i(107385);
        fragment.onAuthCanceled();
        AppMethodBeat.o(107385);
    }

    static void onLoginDataReceived(XYLoginFragment fragment, XMResponseBean.ResponseBean.DataBean bean) {
        AppMethodBeat.i(107386);
        fragment.onLoginDataReceived(bean);
        AppMethodBeat.o(107386);
    }

    /**
     * 碎片初始化，参数从外部传入
     * @param bundle 碎片参数
     */
    @Override
    protected void initArguments(Bundle bundle) {
        AppMethodBeat.i(107376);
        super.initArguments(bundle);
        // When the caller passes change_environment as true, every SDK is reinitialized before the
        // view is set up; a missing key reads as false.
        if (bundle.getBoolean("change_environment")) {
            switchEnvironment();
        }
        AppMethodBeat.o(107376);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(107357);
        findViewById(R.id.login_button).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        findViewById(R.id.btn_debug_dialog).setOnClickListener(this);
        // Only one prompt is shown at start: if notifications are off, the Bluetooth check is
        // skipped here and left to the dialog's cancel button.
        if (!NotificationUtil.isNotificationEnabled(getContext())) {
            // 未开启通知权限
            showNotificationDisabledDialog();
        } else if (!isBluetoothEnabled()) {
            // 提示打开蓝牙
            onBluetoothDisabled();
        }
        // 给拉取ID按钮设置长按事件
        findViewById(R.id.btn_get_deviceid).setOnLongClickListener(new DeviceIdLongClickListener(this));

        TextView protocolView = (TextView) findViewById(R.id.tv_protocol);
        // The href values and the strings compared in the click lambda must stay identical,
        // because the lambda picks the page title by exact match; any other clicked value opens
        // nothing.
        SpannableUtil.setLinkText(protocolView, String.format("点击登录表示同意 <a href=\"%s\">用户协议</a> 和 <a href=\"%s\">隐私政策</a>",
                "https://pages.example/mkt/act/user-agreement",
                "https://pages.example/mkt/act/privacy-policy"),
                (value) -> {
                    AppMethodBeat.i(107382);
                    if(value.equals("https://pages.example/mkt/act/user-agreement")){
                        BaseWebViewFragment.startWebViewActivity(getHostActivity(), "示例APP用户协议", value);
                    }
                    else if(value.equals("https://pages.example/mkt/act/privacy-policy")){
                        BaseWebViewFragment.startWebViewActivity(getHostActivity(), "示例APP隐私政策", value);
                    }
                    AppMethodBeat.o(107382);
                });
        AppMethodBeat.o(107357);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(107360);
        super.loadData();
        AppMethodBeat.o(107360);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(107377);
        super.onActivityCreated(savedInstanceState);

        // Registered here and removed in onDestroy, so LogoutEvent reaches this fragment only
        // between those two callbacks.
        EventBus.getDefault().register(this);
        AppMethodBeat.o(107377);
    }

    /**
     * 从第三方授权回调此方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(107361);
        // Ensures ssoHandler exists even if this instance has not started an authorization, so
        // authorizeCallBack is never called on null.
        initSsoHandler();

        try{
            // Any exception from the SDK callback is printed and handled as a failed authorization.
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }catch (Exception e){
            // Failure goes through onAuthFailed, which clears logging so the user can tap login
            // again.
            e.printStackTrace();
            onAuthFailed();
        }
        AppMethodBeat.o(107361);
    }

    @Override
    public void onAttach(Activity activity) {
        AppMethodBeat.i(107356);
        super.onAttach(activity);
        // 隐藏状态栏
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppMethodBeat.o(107356);
    }

    /**
     * 点击事件处理，交由切面执行onClickBody
     * @param v 点击的控件
     */
    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(107359);
            // The click is packed with this, the view and the join point into a closure;
            // ViewClickAspect decides whether the closure runs and so whether onClickBody is
            // reached.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundOnClick(new LoginClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(107359);
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect escape unchanged, without wrapping and
            // without a throws clause on onClick.
            throw rethrow(throwable);
        }
    }

    /**
     * 点击事件的实际处理
     * 包括调试按钮以及正常的登陆、注册操作
     */
    static final void onClickBody(XYLoginFragment fragment, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(107390);
        // Tracking is reported for every click, including the ones dropped below.
        PluginAgent.aspectOf().onClick(joinPoint);
        if (v.getId() == R.id.login_button || v.getId() == R.id.btn_register) {
            // 注册、登录事件忽略间隔小于500ms的多次点击
            if (!NetworkUtil.isNetworkConnected()) {
                fragment.showToast(R.string.network_not_good);
                AppMethodBeat.o(107390);
                return;
            }

            // Example: an accepted click at 10,000 ms stores 10,000; a second at 10,300 gives 300
            // and is dropped; one at 10,600 gives 600 and passes. Every early return repeats the
            // closing trace call.
            if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 500) {
                AppMethodBeat.o(107390);
                return;
            }
            // The time is recorded before the logging check, so a tap during an ongoing login
            // still restarts the 500 ms window.
            fragment.lastClickTime = SystemClock.elapsedRealtime();
            if (fragment.logging) {
                fragment.showToast(R.string.xmly_logining);
                AppMethodBeat.o(107390);
                return;
            }

            if (v.getId() == R.id.login_button) {//登录
                LoginLogger.logLoginClick();
                fragment.startAuthorize();
            }
            else{//注册
                fragment.startRegisterAuthorize();
            }
        } else if (v.getId() == R.id.btn_debug_dialog){
            // registerTap runs on every tap because it is evaluated first; the dialog opens only
            // when it returns true and debugEnabled is also set.
            if(DebugHelper.getInstance().registerTap()&&DebugHelper.debugEnabled){
                DebugHelper.getInstance().showDebugDialog(fragment.getHostActivity(), false);
            }
        }
        AppMethodBeat.o(107390);
    }

    /**
     * 事件回调，在主线程处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        AppMethodBeat.i(107379);
        // A logout reinitializes all SDKs, the same path that the change_environment argument
        // takes.
        switchEnvironment();
        AppMethodBeat.o(107379);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AppMethodBeat.i(107362);
        // Authorization restarts only for request code 0 when the first result is 0, which is
        // PackageManager.PERMISSION_GRANTED; a denial or an empty array does nothing.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == 0) {
            startAuthorize();
        }
        AppMethodBeat.o(107362);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(107358);
        super.onResume();
        // Bluetooth is rechecked each time the screen returns to the foreground, but only while
        // bluetoothCheckPending is set.
        if (bluetoothCheckPending && !isBluetoothEnabled()) {
            onBluetoothDisabled();
        }
        AppMethodBeat.o(107358);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(107378);
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppMethodBeat.o(107378);
    }

    /**
     * 蓝牙模块交互，是否已开启？
     *
     * @return 蓝牙可用性状态
     */
    private boolean isBluetoothEnabled() {
        AppMethodBeat.i(107375);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on hardware without Bluetooth, which counts as disabled
        // here.
        boolean enabled = adapter != null && adapter.isEnabled();
        AppMethodBeat.o(107375);
        return enabled;
    }

    private synchronized void startAuthorize(){
        AppMethodBeat.i(107364);
        // logging stays true until onAuthCanceled or onAuthFailed clears it, which blocks repeated
        // login taps in onClickBody; authType 1 selects the login-canceled text.
        logging = true;
        authType = 1;
        initSsoHandler();

        ssoHandler.authorize(new XmlyAuthListener(this));
        AppMethodBeat.o(107364);
    }

    private void startRegisterAuthorize() {
        AppMethodBeat.i(107365);
        // authType 2 makes onAuthCanceled show the register-canceled text instead of the login
        // one.
        authType = 2;
        initSsoHandler();

        ssoHandler.registerAndAuthorize(new XmlyRegisterAuthListener(this));
        AppMethodBeat.o(107365);
    }

    final void onAuthCanceled() {
        AppMethodBeat.i(107368);
        logging = false;
        // Any authType other than 1 shows the register-canceled text.
        showToastMainThread(authType == 1?R.string.account_login_canceled:R.string.account_register_canceled);
        AppMethodBeat.o(107368);
    }

    final void onAuthFailed() {
        AppMethodBeat.i(107367);
        logging = false;
        showToastMainThread(R.string.xiami_login_fail);
        AppMethodBeat.o(107367);
    }

    private void onAuthResult(Bundle bundle) {
        AppMethodBeat.i(107366);
        XmlyAuth2AccessToken accessToken = XmlyAuth2AccessToken.parseAccessToken(bundle);
        // Both conditions are required: a valid session with an empty uid is still treated as a
        // failure and goes to onAuthFailed.
        if (accessToken.isSessionValid()&& !TextUtils.isEmpty(accessToken.getUid())) {
            LogUtil.d(TAG, "xmly证授权成功");

            LoginLogger.logLoginResult("成功", "xmly登录回调 Session 可用");

            // 缓存用户信息
            saveAccessToken(accessToken);
        } else {
            LogUtil.d(TAG, "xmly证授权失败");
            LoginLogger.logLoginResult("失败", "xmly登录回调 Session 不可用");

            onAuthFailed();
        }
        AppMethodBeat.o(107366);
    }

    public void saveAccessToken(final XmlyAuth2AccessToken xmlyAuth2AccessToken) {
        AppMethodBeat.i(107369);
        try {
            // Locking on the bean class serializes token writes that use the same lock, so the
            // cached uid, token, device id, scope and expiry all come from one token.
            synchronized (XmlyAuth2SsoTokenBean.class) {
                LogUtil.d(TAG, "注册XMLY的用户信息");
                // Returning inside try still runs the finally block, so the closing trace call is
                // made on this path too.
                if (xmlyAuth2AccessToken == null || !xmlyAuth2AccessToken.isSessionValid()) {
                    return;
                }
                // Remaining lifetime in whole seconds; for example, expiresAt 7,200,500 ms after
                // now gives 7200, because integer division drops the remainder.
                final long time = (xmlyAuth2AccessToken.getExpiresAt()
                        - System.currentTimeMillis()) / 1000L;
                Constant.saveXmlyUid(xmlyAuth2AccessToken.getUid());// 缓存uid
                Constant.saveXMLYAccessToken(xmlyAuth2AccessToken.getToken());// 缓存token
                Constant.saveXYDeviceID(xmlyAuth2AccessToken.getDeviceId());// 缓存设备ID
                Constant.saveXMLYAppScope(xmlyAuth2AccessToken.getScope());// 缓存scope
                Constant.saveXMLYAccessTokenExpiresTime(time);// 缓存失效时间

                // 保存accessToken
                AccessTokenManager.getInstanse().setAccessTokenAndUid(xmlyAuth2AccessToken.getToken(), xmlyAuth2AccessToken.getRefreshToken(),
                        xmlyAuth2AccessToken.getExpiresAt(), xmlyAuth2AccessToken.getUid());

                // The third-party token request starts only after the values above are stored;
                // SsoTokenCallback receives this fragment to continue the login chain.
                XimalayaApi.thirdPartyLogin(xmlyAuth2AccessToken, new SsoTokenCallback(this));//获取第三方接入token
            }
        } finally {
            AppMethodBeat.o(107369);
        }
    }

    private void onLoginDataReceived(XMResponseBean.ResponseBean.DataBean bean) {
        AppMethodBeat.i(107370);
        // Tokens are stored in AccountStore before registerMobileDevice sends the device
        // registration.
        AccountStore.saveTokens(bean);
        AccountStore.setAccessToken(bean.getOsAccessToken());
        registerMobileDevice();
        AppMethodBeat.o(107370);
    }

    final void fetchUserInfo(){
        AppMethodBeat.i(107373);
        // The uid is read from AccessTokenManager, which saveAccessToken filled; with an empty uid
        // no request is made and nothing is reported.
        String uid = AccessTokenManager.getInstanse().getUid();
        if(!TextUtils.isEmpty(uid)){
            XimalayaApi.loadUserInfo(SpeakerApp.mInstance.getApplicationContext(),String.valueOf(uid), new UserInfoCallback(this));
        }
        AppMethodBeat.o(107373);
    }

    final void fetchDeviceList(){
        AppMethodBeat.i(107372);
        LogUtil.d(TAG, "通过xmly token获取到小雅token成功后检查音箱设备列表");
        // The result goes to DeviceListCallback, which holds this fragment.
        OrionClient.getInstance().getDeviceList(new DeviceListCallback(this));
        AppMethodBeat.o(107372);
    }

    private void registerMobileDevice() {
        AppMethodBeat.i(107371);
        // Device info and the phone number lookup are prepared before the registration request is
        // sent.
        DeviceUtil2.initDeviceInfo();
        AccountStore.fetchPhoneNumberIfNeeded();
        OrionClient.getInstance().mobileRegisterXY(new RegisterCallback(this));
        AppMethodBeat.o(107371);
    }

    private void showNotificationDisabledDialog(){
        AppMethodBeat.i(107374);
        CommonDialog dialog = DialogHelper.createDialog(getContext(), "温馨提示",
                "检测到您的通知栏被禁用，建议您开启",
                "前往", new GoToSettingsListener(this), "取消", (dialog1, which) -> {
                    AppMethodBeat.i(107381);
                    if(!isBluetoothEnabled()){
                        // 提示打开蓝牙
                        onBluetoothDisabled();
                    }
                    AppMethodBeat.o(107381);
                });
        dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.red);
        dialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside tap closes the dialog, so the user must choose one of the
        // two buttons.
        dialog.setCancelable(false);
        // The join point is made before show, and afterDialogShow runs in finally, so the dialog
        // is reported even if show throws.
        JoinPoint joinPoint = Factory.makeJP(dialogShowStaticPart, this, dialog);
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(107374);
        }
    }

    private void onBluetoothDisabled() {
        // 蓝牙未开启时暂不提示
    }

    /**
     * 初始化ssoHandler
     */
    private void initSsoHandler() {
        AppMethodBeat.i(107363);
        // Built once; if either field is null, both are rebuilt. mActivity must be set, so this
        // needs an attached fragment.
        if(ssoHandler == null || authInfo == null){
            Log.i("XmlyOpenConstant", "-AppKey-" + ApiConfig.getAppKey());
            Log.i("XmlyOpenConstant", "-PACK_ID-com.aldazo.aispeaker.xtzs");
            Log.i("XmlyOpenConstant", "-REDIRECT_URL-" + ApiConfig.getAuthCallbackUrl());

            // The package id literal here must match the one logged above.
            authInfo = new XmlyAuthInfo(mActivity.getApplicationContext(), ApiConfig.getAppKey(),
                    "com.aldazo.aispeaker.xtzs", ApiConfig.getAuthCallbackUrl(), "");

            ssoHandler = new XmlySsoHandler(mActivity, authInfo);
        }
        AppMethodBeat.o(107363);
    }

    /**
     * 切换环境，重新初始化各SDK
     */
    private void switchEnvironment() {
        AppMethodBeat.i(107380);
        // Reinitializes the SDKs in this fixed order, starting with the Orion SDK called with
        // true.
        AppInitializer.initOrionSdk(true);
        AppInitializer.initXimalayaSdk();
        AppInitializer.initBugly();
        AppInitializer.initTraceConfig();
        AppInitializer.initOptionalSdks();
        AppMethodBeat.o(107380);
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original Throwable is thrown as it is;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
