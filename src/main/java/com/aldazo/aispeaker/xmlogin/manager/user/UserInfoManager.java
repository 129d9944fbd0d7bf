/*
 * Keeps the current login as a process-wide singleton: getOrCreate builds it, the constructor
 * starts a background thread that loads the stored model, and getLoginInfo and setLoginInfo block
 * in awaitInitialized until that load has finished. Storage is a MultiProcessSharedPreferences
 * file, in which loadLoginInfo converts a legacy entry to the new JSON key and setLoginInfo
 * rewrites the new key through saveLoginInfo. In the main process setLoginInfo compares the old
 * and new models and notifies listeners on logout, first login or a changed uid; other processes
 * only update memory, and the player process follows the stored JSON through
 * onSharedPreferenceChanged. Static helpers start the login screen, clear login-related
 * preferences and cookies, and tag URLs with a source parameter.
 */
package com.aldazo.aispeaker.xmlogin.manager.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import app.lifecycle.BaseAppLike;
import com.google.gson.Gson;
import com.aldazo.aispeaker.xmlogin.activity.XmLoginActivity;
import com.aldazo.aispeaker.xmlogin.util.AppInstallUtil;
import com.aldazo.aispeaker.xmlogin.util.DeviceInfoUtil;
import com.aldazo.aispeaker.xmlogin.util.GsonAsyncTask;
import com.aldazo.aispeaker.xmlogin.util.LoginAccountCache;
import com.aldazo.aispeaker.xmlogin.callback.LoginInfoListener;
import com.aldazo.aispeaker.xmlogin.constants.LoginByConstants;
import com.aldazo.aispeaker.xmlogin.manager.login.LoginInfoConverter;
import com.aldazo.aispeaker.xmlogin.manager.request.LoginRequestHelper;
import com.aldazo.aispeaker.xmlogin.model.account.LoginInfoModel;
import com.aldazo.aispeaker.xmlogin.opensdk.util.MultiProcessSharedPreferences;
import com.tencent.bugly.crashreport.CrashReport;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.util.AsyncGson;
import com.ximalaya.ting.android.opensdk.util.BaseSharedPreferencesUtil;
import com.ximalaya.ting.android.opensdk.util.BaseUtil;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 用户信息管理器，负责加载、保存并对外提供登录信息
 */
public class UserInfoManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * 单例实例
     */
    private static volatile UserInfoManager instance;
    /**
     * SharedPreferences 存储文件名称
     */
    private static final String SHARED_PREFERENCES_NAME = "loginforesult";
    /**
     * 存储的 key
     */
    private static final String KEY_RESULT_MODEL = "loginforesult_new";
    /**
     * 用于同步的lock
     */
    private static Object lock;
    /**
     * 用于标识是否已初始化
     */
    private volatile boolean initialized;

    /**
     * Process-wide flags; LoginHelper.onLoginSuccess clears loginPending.
     */
    public static boolean loginPending;
    public static boolean isAccountSwitching;
    /**
     * Holds whether AppInstallUtil reported that startLoginActivity launched the login screen;
     * when the Activity context is finishing, the flag is left unchanged.
     */
    public static boolean loginStarted;
    public static boolean isPendingLogout;

    /**
     * 用于对外输出用户信息
     */
    volatile LoginInfoModelNew loginInfo;
    /**
     * 监听器列表
     */
    private List<LoginInfoListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * 跨进程共享登录信息的 MultiProcessSharedPreferences 实例
     */
    MultiProcessSharedPreferences userPrefs;
    /**
     * Uid of the model last applied by LoginInfoUpdater in the player process; it starts at 0.
     */
    long lastUid;
    private boolean loginInProgress = false;
    /**
     * Starts true and is cleared by LoginInfoUpdater once a stored model has been parsed.
     */
    boolean needsRefresh = true;

    /**
     * When non-empty, appendFromUri adds this value to URLs under the name held in
     * fromUriParamName, which defaults to fromUri.
     */
    public static String fromUriValue;
    public static String fromUriParamName;
    /**
     * Context passed to the getOrCreate call that created the instance; used for preferences,
     * process checks and the account cache.
     */
    private Context context;

    static {
        AppMethodBeat.i(31893);
        lock = new Object();
        loginPending = false;
        isAccountSwitching = false;
        loginStarted = false;
        isPendingLogout = false;
        fromUriValue = null;
        fromUriParamName = "fromUri";
        AppMethodBeat.o(31893);
    }

    /**
     * <p>
     * 使用给定的容器上下文参数构造一个用户信息管理器实例 <br/>
     * - MultiprocessSharedPreferences 初始化 <br/>
     * - 异步加载用户信息 <br/>
     * <br/>
     * </p>
     *
     * @param container 容器上下文
     */
    private UserInfoManager(Context container) {
        AppMethodBeat.i(31690);
        this.context = container;
        userPrefs = new MultiProcessSharedPreferences(container, SHARED_PREFERENCES_NAME);
        // The listener is registered before the loader thread starts, so changes written during
        // the load still reach onSharedPreferenceChanged.
        userPrefs.registerOnSharedPreferenceChangeListener(this);
        // Callers of getLoginInfo and setLoginInfo wait until this task sets initialized, so the
        // load runs on its own thread at raised priority.
        Runnable loadLoginInfoTask = () -> {
            AppMethodBeat.i(31881);
            // 提升优先级
            android.os.Process.setThreadPriority(-19);
            loadLoginInfo();
            AppMethodBeat.o(31881);
        };
        Thread thread = new Thread(loadLoginInfoTask, "user_info_manager_init");
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
        AppMethodBeat.o(31690);
    }

    public static boolean isLoggedIn() {
        AppMethodBeat.i(31704);
        // Blocks until the initial load finishes; a model without a token counts as logged out.
        LoginInfoModelNew loginInfoModel = UserInfoManager.getInstance().getLoginInfo();

        boolean isLogin = loginInfoModel != null && !TextUtils.isEmpty(loginInfoModel.getToken());
        AppMethodBeat.o(31704);
        return isLogin;
    }

    /**
     * <p>
     * 加载用户信息 <br/>
     * - 兼容老数据，将老数据迁移到新数据中 <br/>
     * - 初始化LoginAccountCache <br/>
     * <br/>
     * </p>
     */
    @WorkerThread
    private void loadLoginInfo() {
        AppMethodBeat.i(31697);
        // 新旧参数兼容
        String oldSharedPreferencesContent = SharedPreferencesUtil.getInstance(context).getString(SHARED_PREFERENCES_NAME);
        // Moves a value left in the default preferences into userPrefs under the legacy key, then
        // removes the old copy so the move happens once.
        if (!TextUtils.isEmpty(oldSharedPreferencesContent)) {
            userPrefs.edit().putString(SHARED_PREFERENCES_NAME, oldSharedPreferencesContent).apply();
            // 移除老账户数据
            SharedPreferencesUtil.getInstance(BaseAppLike.getMyApplicationContext()).removeByKey(SHARED_PREFERENCES_NAME);
        }

        // The legacy key takes priority: while it holds text, the new JSON key is not read at all.
        // A legacy value that does not parse leaves loginInfo null.
        String content = userPrefs.getString(SHARED_PREFERENCES_NAME, "");
        LoginInfoModelNew loginInfoModelNew = null;
        if (!TextUtils.isEmpty(content)) {
            LoginInfoModel oldLoginModel = AppInstallUtil.parseLoginInfoModel(content);
            if (oldLoginModel != null) { // 老版本兼容，升级的情况
                loginInfoModelNew = LoginInfoConverter.convert(oldLoginModel);
                // LoginResultSaver writes the converted JSON to the new key and deletes the legacy
                // key, so later loads take the else branch.
                new AsyncGson<LoginInfoModelNew>().toJson(loginInfoModelNew, new LoginResultSaver(this));
                loginInfo = loginInfoModelNew;
            }
        } else {
            String contentNew = userPrefs.getString(KEY_RESULT_MODEL, "");
            if (!TextUtils.isEmpty(contentNew)) {
                try {
                    // A malformed JSON value is logged and leaves loginInfo null, which reads as
                    // logged out.
                    loginInfo = new Gson().fromJson(contentNew, LoginInfoModelNew.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Called before initialized is set, so it has returned by the time any waiting caller is
        // released.
        LoginAccountCache.getInstance().load(context);

        // Only a converted legacy model sets the crash-report user id here; a model read from the
        // new key does not.
        if (loginInfoModelNew != null) {
            CrashReport.setUserId(loginInfoModelNew.getUid() + "");
        }

        // Setting the flag and calling notifyAll under the lock wakes every thread waiting in
        // awaitInitialized. initialized is never reset, so this release happens once per instance.
        synchronized (lock) {
            initialized = true;
            lock.notifyAll();
        }

        AppMethodBeat.o(31697);
    }

    // 用户退出或切换账号时，清除搜索历史记录并重置新手礼包标记
    private void resetLocalUserData() {
        AppMethodBeat.i(31850);
        // setLoginInfo calls this on logout and when the uid changes, but not on a first login.
        SharedPreferencesUtil.getInstance(context).saveString("search_history_update_word", "");
        SharedPreferencesUtil.getInstance(context).saveBoolean("key_new_user_gift_tag", true);
        AppMethodBeat.o(31850);
    }

    private void saveLoginInfo() {
        AppMethodBeat.i(31861);

        // A non-null model is serialized by GsonAsyncTask and handed to LoginResultCommitter,
        // which commits it under the new key. A logged-out state is committed as an empty string,
        // and onSharedPreferenceChanged in the player process reads that as logout.
        if (loginInfo != null) {

            GsonAsyncTask.executeWithCallback(UserInfoManager.getInstance().getLoginInfo(), new LoginResultCommitter(this));
        } else {
            userPrefs.edit().putString(KEY_RESULT_MODEL, "").commit();
        }
        AppMethodBeat.o(31861);
    }

    /**
     * <p>
     * 检查初始化情况，并等待 <br/>
     * <br/>
     * </p>
     */
    private void awaitInitialized() {
        AppMethodBeat.i(31802);
        // The unsynchronized read of the volatile flag skips locking once the load is done. The
        // loop re-checks under the lock so that a spurious wakeup keeps waiting, and an interrupt
        // is logged while the wait resumes.
        if (!initialized) {
            synchronized (lock) {
                while (!initialized) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        AppMethodBeat.o(31802);
    }

    /**
     * <p>
     * 用户信息修改时更新容器内缓存 <br/>
     * <br/>
     * </p>
     *
     * @param sharedPreferences SharedPreferences 实例
     * @param key sharedPreferences 中的key
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        AppMethodBeat.i(31870);
        // 非播放进程
        if (!BaseUtil.isPlayerProcess(context)) {
            Logger.i("cf_test", "main_______更新userinfo");
            AppMethodBeat.o(31870);
            return;
        }
        Logger.i("cf_test", "player_______更新userinfo");
        // Only the new JSON key is watched. A non-empty value is parsed through AsyncGson and
        // applied by LoginInfoUpdater, while an empty value, which saveLoginInfo writes on logout,
        // clears loginInfo at once.
        if (KEY_RESULT_MODEL.equals(key)) {
            String json = userPrefs.getString(key, "");
            if (!TextUtils.isEmpty(json)) {
                new AsyncGson<LoginInfoModelNew>()
                        .fromJson(json, LoginInfoModelNew.class, new LoginInfoUpdater(this));
            } else {
                loginInfo = null;
            }
        }
        AppMethodBeat.o(31870);
    }

    /**
     * <p>
     * 获取 UserInfoManager 实例 <br/>
     * <br/>
     * </p>
     *
     * @param context 应用容器上下文
     * @return 用户信息管理器实例
     */
    public static UserInfoManager getOrCreate(Context context) {
        AppMethodBeat.i(31687);
        // Double-checked locking on the volatile instance. The context is used only by the call
        // that creates the instance and is ignored on later calls.
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager(context);
                }
            }
        }
        AppMethodBeat.o(31687);
        return instance;
    }

    /**
     * <p>
     * 退出登录
     * </p>
     */
    public static void logout(Context context) {
        AppMethodBeat.i(31796);
        if (context == null) {
            AppMethodBeat.o(31796);
            return;
        }

        // Stored tokens, cookies and paid playback are cleared first. isLoggedIn still reads the
        // in-memory model, so a nonce is requested only when a token was held before logout.
        clearLoginData(context);
        if (isLoggedIn()) {
            LoginRequestHelper.requestNonce();
        }
        // Passing null makes setLoginInfo notify listeners with onLoginFailed, reset local user
        // data and write an empty model in the main process.
        UserInfoManager.getInstance().setLoginInfo(null);
        AppMethodBeat.o(31796);
    }

    /**
     * Returns the instance made by getOrCreate without creating one, so getOrCreate must run
     * first.
     */
    @NonNull
    public static UserInfoManager getInstance() {
        return instance;
    }

    /**
     * <p>
     * 登录接口 <br/>
     * <br/>
     * </p>
     *
     * @param context                       上下文
     * @param actionCode               登录方式
     */
    public static void login(Context context, @LoginByConstants.LoginBy int actionCode) {
        AppMethodBeat.i(31712);
        // Delegates with no guide flag, no channel and no extras.
        login(context, actionCode, false, null);
        AppMethodBeat.o(31712);
    }

    /**
     * <p>
     * 登录接口 <br/>
     * <br/>
     * </p>
     *
     * @param context                       上下文
     * @param actionCode               登录方式
     */
    public static void login(Context context, @LoginByConstants.LoginBy int actionCode, boolean isFromGuide,
                             String openChannel) {
        AppMethodBeat.i(31766);
        login(context, actionCode, isFromGuide, openChannel, null);
        AppMethodBeat.o(31766);
    }

    /**
     * <p>
     * 启动登录页面
     * </p>
     *
     * @param context                       上下文
     * @param actionCode               登录方式
     * @param extProps                 附加到启动 Intent 的参数
     */
    private static void startLoginActivity(Context context,
                                           @LoginByConstants.LoginBy int actionCode,
                                           boolean isFromGuide,
                                           String openChannel,
                                           Bundle extProps) {
        AppMethodBeat.i(31781);
        Intent intent = new Intent(context, XmLoginActivity.class);
        // 上下文处理
        if (!(context instanceof Activity)) { // 非Activity Context的启动方式
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            final Activity activity = (Activity) context;
            // For a finishing Activity the method returns without launching anything.
            if (activity.isFinishing()) {
                AppMethodBeat.o(31781);
                return;
            }
        }
        intent.putExtra("login_by", actionCode);
        // Optional extras are added only when set. extProps go last, so any of its keys named
        // login_by, login_from_guide or openChannel replace the values set above.
        if (isFromGuide) {
            intent.putExtra("login_from_guide", isFromGuide);
        }
        if (!TextUtils.isEmpty(openChannel)) {
            intent.putExtra("openChannel", openChannel);
        }
        if (extProps != null) {
            intent.putExtras(extProps);
        }

        // Restricts the Intent to this app's package. AppInstallUtil performs the launch, and its
        // result becomes loginStarted.
        intent.setPackage(context.getPackageName());
        boolean started = AppInstallUtil.startLoginActivity(context, intent, isFromGuide);
        loginStarted = started;
        AppMethodBeat.o(31781);
    }

    /**
     * <p>
     * 获取登录信息，线程安全 <br/>
     * <br/>
     * </p>
     *
     * @return 登录信息数据
     */
    @Nullable
    public LoginInfoModelNew getLoginInfo() {
        AppMethodBeat.i(31801);
        // Blocks until the background load finishes, so a caller cannot mistake the pre-load null
        // for a logged-out state.
        awaitInitialized();
        LoginInfoModelNew result = loginInfo;
        AppMethodBeat.o(31801);
        return result;
    }

    /**
     * <p>
     * 登录 <br/>
     * <br/>
     * </p>
     *
     * @param context                       上下文
     * @param loginWay                    登录方式
     * @param isFromGuide                 是否从引导页发起
     * @param openChannel                 打开渠道
     * @param extProps                    附加参数
     */
    public static void login(Context context,
                             @LoginByConstants.LoginBy int loginWay,
                             boolean isFromGuide,
                             String openChannel,
                             Bundle extProps) {
        AppMethodBeat.i(31775);
        if (context == null) {
            AppMethodBeat.o(31775);
            return;
        }
        startLoginActivity(context, loginWay, isFromGuide, openChannel, extProps);
        AppMethodBeat.o(31775);
    }

    /**
     * <p>
     * 使用对应的 Context 对象来清除登录缓存，其中包括登录token <br/>
     * <br/>
     * </p>
     *
     * @param context Context 对应的对象
     */
    public static void clearLoginData(Context context) {
        AppMethodBeat.i(31795);
        if (context == null) {
          AppMethodBeat.o(31795);
          return;
        }

      BaseSharedPreferencesUtil sharedPreUtil = SharedPreferencesUtil.getInstance(context);
      PlayableModel model = XmPlayerManager.getInstance(context).getCurrSound();
      if (model instanceof Track) {
        // Only a paid track stops playback and clears the play list; free audio keeps playing
        // after this call.
        if (((Track) model).isPaid()) {
          // 当前为付费音频时停止播放并清空播放列表
          XmPlayerManager playerManager = XmPlayerManager.getInstance(context);
          playerManager.stop();
          playerManager.resetPlayList();
        }
      }
      sharedPreUtil.removeByKey("will_post_dynamic_list");
      sharedPreUtil.removeByKey("sina_access_token");
      // CookieSyncManager must exist before the sync call used below API 21; from Lollipop on,
      // flush persists the removals instead.
      CookieSyncManager.createInstance(context);
      CookieManager cookieManager = CookieManager.getInstance();

      try {
        // A failure to drop expired cookies is logged, and the full cookie clear still runs.
        cookieManager.removeExpiredCookie();
      } catch (Exception e) {
        e.printStackTrace();
      }

      cookieManager.setAcceptCookie(true);
      cookieManager.removeSessionCookie();
      cookieManager.removeAllCookie();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        cookieManager.flush();
      } else {
        CookieSyncManager.getInstance().sync();
      }

      // These keys are removed from the default preferences, not from userPrefs. The model in
      // userPrefs is rewritten only by setLoginInfo, which logout calls afterwards.
      sharedPreUtil.removeByKey(SHARED_PREFERENCES_NAME);
      sharedPreUtil.removeByKey(KEY_RESULT_MODEL);
      sharedPreUtil.removeByKey("password");
      sharedPreUtil.removeByKey("timeline");
      sharedPreUtil.removeByKey("TINGMAIN_KEY_BINDPHONE_JSON");
      sharedPreUtil.removeByKey("TINGMAIN_KEY_BINDPHONE_JSON_NEW");
      sharedPreUtil.removeByKey("key_login_bubble_shown");
      sharedPreUtil.removeByKey("key_login_bubble_shown_version");
      sharedPreUtil.saveInt("category_content_gender", 9);

      AppMethodBeat.o(31795);
    }

    /**
     * Waits for the initial load like getLoginInfo and returns 0 when no model is held.
     */
    public static long getUid2() {
        AppMethodBeat.i(31791);
        LoginInfoModelNew current = UserInfoManager.getInstance().getLoginInfo();
        if (current != null) {
            long uid = current.getUid();
            AppMethodBeat.o(31791);
            return uid;
        }

        AppMethodBeat.o(31791);
        return 0;
    }

    public void setLoginInfo(@Nullable LoginInfoModelNew info) {
      AppMethodBeat.i(31805);
      // Waits for the initial load first, so the comparisons below are made against the stored
      // model rather than the pre-load null.
      awaitInitialized();
      if (context == null) {
        AppMethodBeat.o(31805);
        return;
      }
      // Crash reports are tagged with the uid when it is positive; otherwise, for example on
      // logout, the device id is used.
      if (info != null && info.getUid() > 0) {
        CrashReport.setUserId(info.getUid() + "");
      } else {
        CrashReport.setUserId(DeviceInfoUtil.getDeviceId(BaseAppLike.getMyApplicationContext()));
      }
      // Outside the main process the model changes only in memory: there are no listener calls, no
      // account-cache update and no write to userPrefs.
      if (!BaseUtil.isMainProcess(context)) {
        loginInfo = info;
        AppMethodBeat.o(31805);
        return;
      }

      // Logged in to logged out: listeners get onLoginFailed with the previous model while
      // loginInfo is already null, and local user data is reset afterwards.
      if (loginInfo != null && info == null) {
        if (listeners != null) {
          LoginInfoModelNew previous = loginInfo;
          loginInfo = null;
          Iterator<LoginInfoListener> it = listeners.iterator();
          while (it.hasNext()) {
            LoginInfoListener listener = it.next();
            if (listener != null) {
              listener.onLoginFailed(previous);
            } else {
              it.remove();
            }
          }
        }
        resetLocalUserData();
      } else if (loginInfo == null && info != null) {
        // First login: loginInfo is set before listeners get onLoginSuccess, so a listener that
        // calls getLoginInfo sees the new model. Local data is not reset in this case.
        if (listeners != null) {
          Iterator<LoginInfoListener> it = listeners.iterator();
          loginInfo = info;
          while (it.hasNext()) {
            LoginInfoListener listener = it.next();
            if (listener != null) {
              Logger.i("login", "onLogin");
              listener.onLoginSuccess(info);
            } else {
              it.remove();
            }
          }
        }
      } else if (loginInfo != null && info != null && loginInfo.getUid() != info.getUid()) {
        // A switch to a different uid notifies listeners with onLoginSuccess and then resets local
        // data. The same uid, or null replaced by null, passes through without any callbacks.
        if (listeners != null) {
          Iterator<LoginInfoListener> it = listeners.iterator();
          LoginInfoModelNew previous = loginInfo;
          loginInfo = info;
          while (it.hasNext()) {
            LoginInfoListener listener = it.next();
            if (listener != null) {
              listener.onLoginSuccess(info);
            } else {
              it.remove();
            }
          }
        }
        resetLocalUserData();
      }

      // Every main-process call ends by storing the model and rewriting userPrefs, even when no
      // branch above fired. A non-null model also updates and saves LoginAccountCache.
      loginInfo = info;
      if (info != null) {
        LoginAccountCache.getInstance().setLoginInfo(info);
        LoginAccountCache.getInstance().save(context);
      }

        //更新本地数据
      saveLoginInfo();

      AppMethodBeat.o(31805);
    }

    public static String appendFromUri(String url) {
        AppMethodBeat.i(31873);
        // Returns url unchanged when it or fromUriValue is empty, or when parsing throws. For
        // example, path?a=1 with fromUriValue v becomes path?a=1&fromUri=v, because
        // appendQueryParameter keeps the existing query.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fromUriValue)) {
          AppMethodBeat.o(31873);
          return url;
        }
        try {
            Uri uri = Uri.parse(url).buildUpon()
                    .appendQueryParameter(fromUriParamName, fromUriValue)
                    .build();
            AppMethodBeat.o(31873);
            return uri.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(31873);
        return url;
    }

}
