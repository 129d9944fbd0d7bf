/*
 * Runs the shared login flow for password, SMS-code, WeChat, QQ and Weibo sign-in on top of the
 * LoginFlow singleton, through protected methods that subclasses call. Each login method first
 * records loginType, the account fields and some persisted flags. It then hands LoginFlow either
 * the loginCallback listener created in onAttach or the lazily built AuthHandlerCallback. The
 * static helpers near the end expose handleLoginResult and handleLoginError. Both release the auth
 * strategies and then go through handleLoginResponse, which finishes the activity with RESULT_OK
 * when ret is 0 and otherwise shows a toast. onAttach must run before any login method, because
 * getFragmentActivity casts the activity it stores.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import app.lifecycle.BaseAppLike;
import common.platform.base.app.lifecycle.callback.ActionCallback;
import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment2;
import com.aldazo.aispeaker.xmlogin.manager.LoginManager;
import com.aldazo.aispeaker.xmlogin.manager.user.LoginHelper;
import com.aldazo.aispeaker.xmlogin.manager.user.UserInfoManager;
import com.aldazo.aispeaker.xmlogin.opensdk.util.MmkvCommonUtil;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.aldazo.aispeaker.xmlogin.util.AppInstallUtil;
import com.aldazo.aispeaker.xmlogin.xdcs.usertracker.TrackerEventBuilder;
import com.tencent.tauth.Tencent;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.loginservice.LoginFlow;
import com.ximalaya.ting.android.loginservice.LoginListener;
import com.ximalaya.ting.android.loginservice.LoginResponseCodeListener;
import com.ximalaya.ting.android.loginservice.base.AuthHandlerCallback;
import com.ximalaya.ting.android.loginservice.base.AuthStrategy;
import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.loginservice.bindstrategy.AuthStrategyRegistry;
import com.ximalaya.ting.android.loginservice.bindstrategy.QQAuthStrategy;
import com.ximalaya.ting.android.loginservice.bindstrategy.WeiboAuthStrategy;
import com.ximalaya.ting.android.wxcallback.wxsharelogin.WXAuthCallbackManager;
import com.ximalaya.ting.android.loginservice.XmLoginInfo;
import com.ximalaya.ting.android.xdeviceframework.view.SlideView;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 登录基类
 *
 * 处理QQ登录，微信登录，微博登录，账号登录。
 *
 */
public class BaseLoginFragment extends BaseFragment2 {

    /**
     * Describes the MyProgressDialog.show call in showLoadingDialog; initJoinPoints builds it, and
     * each show passes it to PluginAgent.
     */
    private static JoinPoint.StaticPart joinPointLoadingDialog;

    /**
     * Same kind of description for the SMS progress dialog's show call in sendSmsCodeInternal.
     */
    private static JoinPoint.StaticPart joinPointSmsDialog;

    private static final String TAG;

    static {
        AppMethodBeat.i(14272);
        // Runs before TAG is set, so both join parts exist before any instance can show a dialog.
        initJoinPoints();
        TAG = BaseLoginFragment.class.getSimpleName();
        AppMethodBeat.o(14272);
    }

    // 登录的方式
    int loginType;

    /**
     * Bundle the current login started with: the fragment arguments for password, SMS and QQ, the
     * caller's bundle for Weibo, or a freshly built bundle for WeChat; each login method
     * overwrites it.
     */
    protected Bundle arguments;

    /**
     * Created lazily by showLoadingDialog and reused; dismissProgressDialog sets it back to null,
     * so the next show builds a new dialog.
     */
    private MyProgressDialog progressDialog;

    /**
     * Set in onAttach, so getFragmentActivity returns null before attachment.
     */
    private Activity activity;

    /**
     * Last response given to handleLoginResponse, including the model that handleLoginError builds
     * from a LoginError.
     */
    private LoginInfoModelNew loginInfoModel;

    /**
     * Account as typed, without the prefix that formatAccount adds to the request; it is saved
     * again under "login_account" after a successful login.
     */
    private String account;                 //登录账号/手机号

    /**
     * For SMS login this holds the SMS code.
     */
    private String password;                //密码

    /**
     * An empty value means the account is sent unprefixed; handleLoginResponse also reads it to
     * decide whether to show the failure toast.
     */
    private String countryCode;             //国际码

    /**
     * Built in onAttach; this field keeps a strong reference to the listener that LoginRequest
     * receives only inside a WeakReference, so the listener stays reachable while the fragment
     * lives.
     */
    private LoginResponseCodeListener loginListener;    //登录监听

    /**
     * Read from the "login_from_oauth_sdk" argument in onAttach, false when absent, and passed to
     * LoginManager.newLoginHandler.
     */
    private boolean fromOauthSdk;           //是否来自OAuth SDK登录

    /**
     * "86" is also the code that formatAccount leaves unprefixed.
     */
    protected String defaultCountryCode = "86";

    private boolean hasPendingLogin = false;

    /**
     * Created once by getAuthCallback and shared by the WeChat, QQ and Weibo logins.
     */
    private AuthHandlerCallback authCallback;

    /**
     * Current third-party auth strategy; onActivityResult forwards QQ and Weibo results to it, and
     * releaseLoginResources releases and clears it.
     */
    @Nullable
    AuthStrategy loginHandler;

    /**
     * Given to LoginFlow on every login route; the password route wraps it in
     * LoginCallbackDelegate.
     */
    LoginListener loginCallback;

    /**
     * Package-private so that sendSmsCodeInternal can set it on the fragment taken from a
     * WeakReference, which need not be this instance.
     */
    MyProgressDialog smsProgressDialog;


    /**
     * Fragments the system recreates go through the no-argument constructor, so values given only
     * here are not restored; the annotation silences the lint check for this.
     */
    @SuppressLint("ValidFragment")
    public BaseLoginFragment(boolean canSlide, SlideView.OnFinishListener slideListener) {
        super(canSlide, slideListener);
    }

    /**
     * The platform needs a public no-argument constructor to re-instantiate the fragment.
     */
    public BaseLoginFragment() {
    }

    /**
     * Called once from the static initializer; both parts carry the same show() signature and
     * differ only in the trailing number passed to makeSJP.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(14273);
        Factory factory = new Factory("BaseLoginFragment.java", BaseLoginFragment.class);
        joinPointLoadingDialog = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog", "", "", "",
                        "void"), 164);
        joinPointSmsDialog = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog", "", "", "",
                        "void"), 629);
        AppMethodBeat.o(14273);
    }

    /**
     * Each login method overwrites loginType when it starts, so a value set here holds only until
     * then.
     */
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    @Override
    public int getContainerLayoutId() {
        return 0;
    }

    @Override
    protected String getPageLogicName() {
        return "baseLogin";
    }

    @Override
    protected void onNoContentImageClicked(View v) {

    }

    /**
     * This base has no view or data of its own, so these hooks stay empty and getContainerLayoutId
     * returns 0.
     */
    @Override
    protected void initUi(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean hasNoContentButton() {
        return false;
    }

    @Nullable
    private LoginFlow getLoginService() {
        AppMethodBeat.i(13413);
        // Marked nullable, so every caller checks the result before use. Each check asks
        // LoginFlow.getInstance() again.
        LoginFlow service = LoginFlow.getInstance();
        AppMethodBeat.o(13413);
        return service;
    }

    private AuthHandlerCallback getAuthCallback() {
        // Returns the same AuthCallback on every call once it exists.
        AppMethodBeat.i(14206);
        if (authCallback == null) {
            authCallback = new AuthCallback(this);
        }
        AuthHandlerCallback callback = authCallback;
        AppMethodBeat.o(14206);
        return callback;
    }

    private void initLoginCallback() {
        AppMethodBeat.i(13415);
        loginCallback = new LoginCallbackAdapter(this);
        AppMethodBeat.o(13415);
    }


    @Override
    public void onAttach(Activity activity) {
        AppMethodBeat.i(13414);
        super.onAttach(activity);
        this.activity = activity;
        // An existing listener is kept, so attaching again does not replace the one that earlier
        // logins were given.
        if (loginCallback == null) {
            initLoginCallback();
        }
        // This local shadows the arguments field, which stays untouched here.
        Bundle arguments = getArguments();
        if (arguments != null) {
            fromOauthSdk = arguments.getBoolean("login_from_oauth_sdk", false);
        }

        loginListener = LoginManager.newLoginHandler(activity, new FragmentLoginTypeProvider(this), fromOauthSdk);
        LoginRequest.setLoginListener(new WeakReference<>(loginListener));
        AppMethodBeat.o(13414);
    }

    private void releaseLoginResources() {
        // Runs from onDestroy and also from finishLogin and handleLoginError, so it may run twice;
        // loginHandler is nulled after release, so a second run skips it, while the registry and
        // LoginFlow release calls repeat.
        AppMethodBeat.i(13426);
        if (loginHandler != null) {
            loginHandler.release();
            loginHandler = null;
        }
        // 微信登录回调管理
        WXAuthCallbackManager.getInstance().unregister("5");

        AuthStrategyRegistry.getInstance().release();
        if (getLoginService() != null) {
            getLoginService().release();
        }
        AppMethodBeat.o(13426);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(13424);
        // Login state is released before the base class tears down.
        releaseLoginResources();
        super.onDestroy();
        AppMethodBeat.o(13424);
    }

    @Override
    public void onDetach() {
        AppMethodBeat.i(13422);
        super.onDetach();
        AppMethodBeat.o(13422);
    }

    private void dismissProgressDialog() {
        // Nulling the field makes showLoadingDialog build a new dialog next time.
        AppMethodBeat.i(13420);
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        AppMethodBeat.o(13420);
    }

    void showToast(String msg) {
        AppMethodBeat.i(14231);
        com.sdk.orion.utils.ToastUtil.showToast(msg);
        AppMethodBeat.o(14231);
    }

    void showToastRes(int msgRes) {
        AppMethodBeat.i(14228);
        com.sdk.orion.utils.ToastUtil.showToast(msgRes);
        AppMethodBeat.o(14228);
    }

    public FragmentActivity getFragmentActivity() {
        // Throws ClassCastException if the attached Activity is not a FragmentActivity.
        return (FragmentActivity) activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(13428);

        super.onActivityResult(requestCode, resultCode, data);
        // QQ and Weibo deliver their SDK results here; a result is forwarded only when loginType
        // and the strategy type agree (2 with QQAuthStrategy, 1 with WeiboAuthStrategy and a
        // non-null SSO handler), and every other route is ignored.
        if (getLoginService() != null) {
            if (loginType == 2
                    && loginHandler instanceof QQAuthStrategy) {
                Tencent.onActivityResultData(requestCode, resultCode, data,
                        ((QQAuthStrategy) loginHandler).getUiListener());
            } else if (loginType == 1) {
                if (loginHandler instanceof WeiboAuthStrategy
                        && ((WeiboAuthStrategy) loginHandler).getSsoHandler() != null) {
                    ((WeiboAuthStrategy) loginHandler).getSsoHandler()
                            .authorizeCallBack(requestCode, resultCode, data);
                }
            }
        }
        AppMethodBeat.o(13428);
    }




    protected void login(String userName, String pwd) {
        // Password login with an empty country code, so the account is sent as typed and no result
        // listener is attached.
        AppMethodBeat.i(13430);
        loginWithPassword(userName, pwd, "", null);
        AppMethodBeat.o(13430);
    }

    /**
     * 手机登录
     */
    protected void loginWithPassword(String userName, final String pwd, String countryCode,
                                     @Nullable LoginResultListener listener) {
        // Sets loginType 0 and the account fields before the request; only this route stores
        // "login_from_xmly" as true. The account is saved before prefixing: with "852" and
        // "12345678", "12345678" is stored but "852-12345678" is sent. The listener, if given, is
        // called after loginCallback through LoginCallbackDelegate.
        AppMethodBeat.i(13436);
        arguments = getArguments();
        loginType = 0;
        this.account = userName;
        this.password = pwd;
        this.countryCode = countryCode;
        SharedPreferencesUtil.getInstance(getFragmentActivity()).saveBoolean("login_from_xmly", true);
        MmkvCommonUtil.getInstance(getFragmentActivity()).saveStringUseEncrypt("login_account", userName);
        if (!TextUtils.isEmpty(countryCode)) {
            SharedPreferencesUtil.getInstance(getFragmentActivity().getApplicationContext()).saveString("countryCode", countryCode);
            userName = formatAccount(countryCode, userName);
        }
        if (getLoginService() != null) {
            getLoginService().loginWithPassword(
                    getFragmentActivity(),
                    userName,
                    pwd,
                    new LoginCallbackDelegate(loginCallback, listener));
        }
        AppMethodBeat.o(13436);
    }

    protected void loginWithSmsCode(final String userName, final String smsCode, String countryCode) {
        // SMS route: loginType 6, the code kept in the password field, and loginCallback passed
        // unwrapped, so no LoginResultListener is involved.
        AppMethodBeat.i(14196);
        arguments = getArguments();
        loginType = 6;
        this.account = userName;
        this.password = smsCode;
        this.countryCode = countryCode;
        SharedPreferencesUtil.getInstance(getFragmentActivity()).saveBoolean("login_from_xmly", false);
        MmkvCommonUtil.getInstance(getFragmentActivity()).saveStringUseEncrypt("login_account", userName);
        String accountNew = userName;
        if (!TextUtils.isEmpty(countryCode)) {
            SharedPreferencesUtil.getInstance(getFragmentActivity().getApplicationContext()).saveString("countryCode", countryCode);
            accountNew = formatAccount(countryCode, userName);
        }
        if (getLoginService() != null) {
            getLoginService().loginWithSmsCode(getFragmentActivity(),
                    accountNew,
                    smsCode,
                    loginCallback);
        }
        AppMethodBeat.o(14196);
    }

    /**
     * 微信登录
     */
    protected void loginWithWeixin() {
        // Does nothing without a top activity; otherwise the arguments field is replaced by a new
        // bundle with jumpToMainActivity and isWeiXinLogin set to true.
        AppMethodBeat.i(14199);
        if (BaseAppLike.getTopActivity() == null) {
            AppMethodBeat.o(14199);
            return;
        }
        Bundle instances = new Bundle();
        instances.putBoolean("jumpToMainActivity", true);
        instances.putBoolean("isWeiXinLogin", true);
        arguments = instances;
        loginType = 4;
        SharedPreferencesUtil.getInstance(getFragmentActivity()).saveBoolean("login_from_xmly", false);
        if (getLoginService() != null) {
            getLoginService().loginWithThirdParty(4,
                    getAuthCallback(),
                    getFragmentActivity(),
                    loginCallback);
        }
        AppMethodBeat.o(14199);
    }

    /**
     * QQ登录
     */
    protected void loginWithQQ() {
        // Besides the top activity, it also needs an attached activity and canUpdateUi; otherwise
        // it returns with loginType unchanged.
        AppMethodBeat.i(14202);
        if (BaseAppLike.getTopActivity() == null) {
            AppMethodBeat.o(14202);
            return;
        }
        if (getFragmentActivity() != null && canUpdateUi()) {
            SharedPreferencesUtil.getInstance(getFragmentActivity()).saveBoolean("login_from_xmly", false);
            arguments = getArguments();
            loginType = 2;
            if (getLoginService() != null) {
                getLoginService().loginWithThirdParty(2,
                        getAuthCallback(),
                        getFragmentActivity(),
                        loginCallback);
            }
        }
        AppMethodBeat.o(14202);
    }


    /**
     * 微博登录
     */
    public void loginWithWeibo(Activity activity, Bundle instances) {
        // The installed check comes first and ends the call with a toast; arguments and loginType
        // are set before the top-activity check, so they change even when that check returns
        // early.
        AppMethodBeat.i(14204);
        boolean installed = AppInstallUtil.isInstalled(activity,
                "com.sina.weibo");
        if (!installed) {
            showToast("请安装微博");
            AppMethodBeat.o(14204);
            return;
        }
        arguments = instances;
        loginType = 1;
        if (BaseAppLike.getTopActivity() == null) {
            AppMethodBeat.o(14204);
            return;
        }
        SharedPreferencesUtil.getInstance(getFragmentActivity()).saveBoolean("login_from_xmly", false);
        if (getLoginService() != null) {
            getLoginService().loginWithThirdParty(1,
                    getAuthCallback(),
                    getFragmentActivity(),
                    loginCallback);
        }
        AppMethodBeat.o(14204);
    }

    private void showLoadingDialog(Activity activity) {
        // Skips a null or finishing activity. An existing dialog is reused but cancelled before it
        // is shown again; the finally block runs the PluginAgent hook and closes the timing call
        // even if show throws.
        AppMethodBeat.i(13417);
        if (activity == null || activity.isFinishing()) {
            AppMethodBeat.o(13417);
            return;
        }

        if (progressDialog == null) {
            progressDialog = new MyProgressDialog(activity);
        } else {
            progressDialog.cancel();
        }
        progressDialog.setTitle("登录");
        progressDialog.setMessage("正在登录...");
        JoinPoint joinPoint = Factory.makeJP(joinPointLoadingDialog, this, progressDialog);
        try {
            progressDialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(13417);
        }
    }

    private void handleLoginResponse(LoginInfoModelNew resp) {
        // Stores the response first, then drops it silently if the activity is gone. A null
        // response gives a fixed network-timeout toast, ret 0 is success, and any other ret shows
        // the server message.
        AppMethodBeat.i(14220);
        loginInfoModel = resp;
        if (getFragmentActivity() == null || getFragmentActivity().isFinishing()) {
            AppMethodBeat.o(14220);
            return;
        }
        if (resp != null) {
            if (resp.getRet() == 0) {
                // The "login_by" extra defaults to 2; only exactly 1000 clears the stored login
                // data before the success handling.
                if (getActivity() != null && getActivity().getIntent() != null
                        && getActivity().getIntent().getIntExtra("login_by", 2) == 1000) {
                    UserInfoManager.clearLoginData(mContext);
                }
                Bundle args = null;
                if (getActivity() != null) {
                    Intent activityIntent = getActivity().getIntent();
                    if (activityIntent != null) {
                        args = activityIntent.getExtras();
                    }
                }
                LoginHelper.onLoginSuccess(getFragmentActivity(), resp, loginType, "引导用户登录全屏", args);

                if (getActivity() != null) {
                    Intent intent = getActivity().getIntent();
                    if (intent != null && intent.getBooleanExtra("login_from_guide", false)) {
                        // Sends a tracking event only when the launching intent carries
                        // "login_from_guide" as true.
                        trackLoginEvent(resp, resp.getUid());
                    }
                }
                MmkvCommonUtil.getInstance(getFragmentActivity()).saveStringUseEncrypt("login_account", this.account);
                if (getFragmentActivity() != null) {
                    // RESULT_OK is set before finish so the caller receives it.
                    getFragmentActivity().setResult(Activity.RESULT_OK);
                    getFragmentActivity().finish();
                }
            } else {
                Logger.e("login", resp.getMsg());
                // Compares the exact runtime class, so subclasses of XMLoginFragment still get the
                // toast; the suppression also needs password login (type 0) and a non-empty
                // country code.
                if (getClass() == XMLoginFragment.class && loginType == 0 && !TextUtils.isEmpty(countryCode)) {
                    // 带国际码的账号密码登录失败时不在此提示
                } else if (!TextUtils.isEmpty(resp.getMsg())) {
                    showToast(resp.getMsg());
                }
            }
        } else {
            showToast("网络超时，请稍候再试！");
        }
        AppMethodBeat.o(14220);
    }

    private void handleLoginResult(LoginInfoModelNew loginInfo) {
        AppMethodBeat.i(14208);
        finishLogin(loginInfo, true);
        AppMethodBeat.o(14208);
    }

    protected void finishLogin(LoginInfoModelNew loginInfo, boolean needResponse) {
        // Releases the strategies and LoginFlow state first, then routes the response through
        // handleLoginResponse; it is protected so that subclasses can call it.
        AppMethodBeat.i(14210);
        releaseLoginResources();
        handleLoginResponse(loginInfo);
        AppMethodBeat.o(14210);
    }

    private void handleLoginError(LoginError exception) {
        // Turns the error into a response model carrying the error code as ret. Appending "" turns
        // a null message into the string "null", which is non-empty and so is shown as the toast.
        AppMethodBeat.i(14213);
        releaseLoginResources();
        LoginInfoModelNew loginInfoModelNew = new LoginInfoModelNew();
        loginInfoModelNew.setRet(exception.getCode());
        loginInfoModelNew.setMsg(exception.getMessage() + "");
        handleLoginResponse(loginInfoModelNew);
        AppMethodBeat.o(14213);
    }

    /**
     * 登录事件
     *
     * @param loginInfo loginInfo
     * @param itemId    itemId
     */
    private void trackLoginEvent(LoginInfoModelNew loginInfo, long itemId) {
        // The local loginType shadows the int field; it is the response's own login-type string,
        // and itemId is the user id passed by handleLoginResponse.
        AppMethodBeat.i(14221);
        if (loginInfo == null) {
            AppMethodBeat.o(14221);
            return;
        }
        String loginType = loginInfo.getLoginType();
        TrackerEventBuilder trackerEventBuilder = new TrackerEventBuilder();
        trackerEventBuilder.setSrcPage("新用户强制登录页");
        trackerEventBuilder.setItem("user");
        trackerEventBuilder.setItemId(itemId);
        trackerEventBuilder.setLoginType(loginType);
        trackerEventBuilder.postEvent("event", "login");
        AppMethodBeat.o(14221);
    }

    protected void sendSmsCode(@LoginRequest.SendSmsType int smsType, final String mobile, String countryCode, WeakReference<? extends BaseLoginFragment> fragmentRef) {
        // Both entry points pass retry as false; they differ only in whether an ActionCallback is
        // forwarded.
        AppMethodBeat.i(14239);
        sendSmsCodeInternal(smsType, mobile, countryCode, fragmentRef, null, false);
        AppMethodBeat.o(14239);
    }

    protected void sendSmsCodeWithCallback(@LoginRequest.SendSmsType int smsType, final String mobile, String countryCode, WeakReference<? extends BaseLoginFragment> fragmentRef, ActionCallback callback) {
        AppMethodBeat.i(14243);
        sendSmsCodeInternal(smsType, mobile, countryCode, fragmentRef, callback, false);
        AppMethodBeat.o(14243);
    }

    protected void sendSmsCodeInternal(@LoginRequest.SendSmsType int smsType, final String mobile, String countryCode, WeakReference<? extends BaseLoginFragment> fragmentRef, ActionCallback callback, boolean retry) {
        // Returns silently if the referenced fragment was collected. Otherwise it updates this
        // instance's login state, shows the progress dialog on the referenced fragment, and only
        // then starts the request.
        AppMethodBeat.i(14250);
        BaseLoginFragment fragment = fragmentRef.get();
        if (fragment == null) {
            AppMethodBeat.o(14250);
            return;
        }
        this.loginType = 6;
        MmkvCommonUtil.getInstance(getFragmentActivity()).saveStringUseEncrypt("login_account", this.account);
        this.account = mobile;
        if (!TextUtils.isEmpty(countryCode)) {
            SharedPreferencesUtil.getInstance(getFragmentActivity().getApplicationContext()).saveString("countryCode", countryCode);
        }
        if (fragment.smsProgressDialog == null) {
            fragment.smsProgressDialog = new MyProgressDialog(fragment.getActivity());
        } else {
            fragment.smsProgressDialog.cancel();
        }
        fragment.smsProgressDialog.setMessage("请稍候");
        JoinPoint dialogShowJP = Factory.makeJP(joinPointSmsDialog, this,
                fragment.smsProgressDialog);
        // The catch and rethrow mirror a finally block: the hook and the timing call still close
        // if show throws, and on success the hook runs before the request.
        try {
            fragment.smsProgressDialog.show();
        } catch (Throwable e) {
            PluginAgent.aspectOf().afterDialogShow(dialogShowJP);
            AppMethodBeat.o(14250);
            throw e;
        }
        PluginAgent.aspectOf().afterDialogShow(dialogShowJP);
        requestSmsCode(smsType, mobile, countryCode, callback, fragment, retry);
        AppMethodBeat.o(14250);
    }

    private void requestSmsCode(@LoginRequest.SendSmsType int smsType, final String mobile, String countryCode, ActionCallback callback, BaseLoginFragment fragment, boolean retry) {
        // The mobile number is prefixed like an account, so "852" and "12345678" send
        // "852-12345678"; sendType is always "1". SmsRequestCallback gets both this instance and
        // the referenced fragment, along with the retry flag.
        AppMethodBeat.i(14253);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", formatAccount(countryCode, mobile));
        params.put("sendType", "1");
        LoginRequest.requestSmsCode(getFragmentActivity(),
                smsType,
                LoginFlow.getInstance().getService(),
                params,
                new SmsRequestCallback(this, fragment, callback, mobile, countryCode, retry));
        AppMethodBeat.o(14253);
    }


    /**
     * Returns the account unchanged for "86", an empty code or null; any other code is joined with
     * a hyphen, so ("44", "7700") gives "44-7700".
     */
    public static String formatAccount(String countryCode, String account) {
        AppMethodBeat.i(13432);
        if (TextUtils.equals("86", countryCode) || TextUtils.isEmpty(countryCode)) {
            AppMethodBeat.o(13432);
            return account;
        }
        String prefixedAccount = countryCode + "-" + account;
        AppMethodBeat.o(13432);
        return prefixedAccount;
    }

    /**
     * These static helpers give package-level access to the private dialog and result methods of a
     * given fragment.
     */
    static void dismissProgressDialog(BaseLoginFragment fragment) {
        fragment.dismissProgressDialog();
    }

    static void showLoadingDialog(BaseLoginFragment fragment, Activity activity) {
        fragment.showLoadingDialog(activity);
    }

    static void handleLoginResult(BaseLoginFragment fragment, LoginInfoModelNew loginInfo) {
        fragment.handleLoginResult(loginInfo);
    }

    static void handleLoginError(BaseLoginFragment fragment, LoginError error) {
        fragment.handleLoginError(error);
    }

    /**
     * 登录之后的事件通知
     */
    private static class LoginCallbackDelegate extends LoginListener {
        /**
         * Either field may be null, and each callback checks before use.
         */
        private LoginListener delegate;
        private LoginResultListener listener;

        public LoginCallbackDelegate(LoginListener listener, LoginResultListener listener2) {
            this.delegate = listener;
            this.listener = listener2;
        }

        @Override
        public void onLoginStart() {
            AppMethodBeat.i(31491);
            if (delegate != null) {
                delegate.onLoginStart();
            }
            AppMethodBeat.o(31491);
        }

        @Override
        public void onLoginSuccess(LoginInfoModelNew infoModelNew, XmLoginInfo xmLoginInfo) {
            // Calls the wrapped listener first, then the result listener's onSuccess.
            AppMethodBeat.i(31493);
            if (delegate != null) {
                delegate.onLoginSuccess(infoModelNew, xmLoginInfo);
            }
            if (listener != null) {
                listener.onSuccess();
            }
            AppMethodBeat.o(31493);
        }

        @Override
        public void onLoginFailed(LoginError exception) {
            // A LoginErrorListener receives the LoginError through onLoginError in place of
            // onFail.
            AppMethodBeat.i(31496);
            if (delegate != null) {
                delegate.onLoginFailed(exception);
            }
            if (listener instanceof LoginErrorListener) {
                ((LoginErrorListener) listener).onLoginError(exception);
            } else if (listener != null) {
                listener.onFail();
            }
            AppMethodBeat.o(31496);
        }
    }

    /**
     * Implementers receive failures with the LoginError through onLoginError in place of onFail;
     * onSuccess is still called on success.
     */
    public interface LoginErrorListener extends LoginResultListener {
        void onLoginError(LoginError error);
    }

    /**
     * Reports only success or failure, through LoginCallbackDelegate on the password route;
     * onLoginStart is not forwarded to it.
     */
    public interface LoginResultListener {
        void onFail();

        void onSuccess();
    }



}
