/*
 * XmApm is a process-wide singleton that starts the APM modules, decides when their data may be
 * uploaded, and routes what they report. init stores the application and config, prepares
 * ConfigManager and LocalFileManager, then on a background thread loads the local config and syncs
 * either the debug or the regular config. configSyncSuccess then rebuilds the StatisticsManager,
 * clears cached upload decisions, and inits or releases each module registered in ModuleConfigure
 * under its shared lock. Modules report through one shared logger, which sends data to connected
 * debugger callbacks when there are any and to the statistics manager otherwise. Most methods read
 * mContext or mApmInitConfig, so init should run first.
 */
package com.ximalaya.ting.android.apm;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.ximalaya.ting.android.apm.constants.ModuleConfigure;
import com.ximalaya.ting.android.apm.constants.UrlConstants;
import com.ximalaya.ting.android.apm.data.ApmInitConfig;
import com.ximalaya.ting.android.apm.data.ModuleInfo;
import com.ximalaya.ting.android.apm.stat.LocalFileManager;
import com.ximalaya.ting.android.apm.stat.StatisticsManager;
import com.ximalaya.ting.android.apm.upload.UploadTask;
import com.ximalaya.ting.android.apmbase.IApmModule;
import com.ximalaya.ting.android.apmbase.IModuleLogger;
import com.ximalaya.ting.android.apmbase.ModuleConfig;
import com.ximalaya.ting.android.apmbase.statistic.AbsStatData;
import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmlog.manager.XmLogConfig;
import com.ximalaya.ting.android.xmlogmanager.uploadlog.UploadConfigProvider;
import com.ximalaya.ting.android.xmlogmanager.uploadlog.LogUploader;
import com.ximalaya.ting.android.xmlogmanager.uploadlog.LogUploadHandler;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class XmApm {
    private boolean mIsDebuggable;
    /**
     * Set to true before any other init work, so a second call returns at once, even one made
     * after an earlier init threw partway through.
     */
    private volatile boolean hasInit;
    private ICustomOkhttpFactory mFactory;
    /**
     * Maps a module name to its upload decision. It is guarded by synchronizing on the map itself
     * and is cleared in configSyncSuccess, so decisions are recomputed against the new config.
     */
    private final Map<String, Boolean> mModuleUploadSwitchCache;
    private Context mContext;//applicationContext
    private Application mApp;
    private ApmInitConfig mApmInitConfig;
    private static final int OVER_SEA_APP_ID = 1999;
    /**
     * The only type that postPersonalData forwards; every other type is ignored there.
     */
    public static final String PLAY_ERROR_DATA = "play_error_data";

    /**
     * Shared by every module started in configSyncSuccess or connectDebugger. Null data is
     * dropped. When any debugger callback is registered, data goes only to the callbacks as its
     * serialized form and skips statistics. Otherwise it goes to mStatisticsManager, which stays
     * null until configSyncSuccess runs, so data reported before that is lost.
     */
    private final IModuleLogger logger = new IModuleLogger() {
        @Override
        public void log(String moduleName, String action, String version, AbsStatData data) {
            AppMethodBeat.i(6257);
            if (data == null) {
                AppMethodBeat.o(6257);
                return;
            }
            if (mDebuggerCallbackList == null || mDebuggerCallbackList.isEmpty()) {
                if (mStatisticsManager != null) {
                    mStatisticsManager.stat(moduleName, action, version, data);
                }
            } else {
                for (ApmDataCallback callback : mDebuggerCallbackList) {
                    if (callback != null) {
                        callback.onReceiveData(action, version, data.serialize());
                    }
                }
            }
            AppMethodBeat.o(6257);
        }
    };

    private StatisticsManager mStatisticsManager;
    /**
     * A copy-on-write list lets the logger iterate on module threads while connectDebugger and
     * closeDebugger add or remove callbacks, without a ConcurrentModificationException.
     */
    private List<ApmDataCallback> mDebuggerCallbackList = new CopyOnWriteArrayList<>();

    /**
     * The holder idiom creates INSTANCE on the first getInstance call, and the JVM's class
     * initialization makes that creation thread-safe without locking.
     */
    private static class SingletonHolder {
        private static final XmApm INSTANCE;

        static {
            AppMethodBeat.i(5362);
            INSTANCE = new XmApm();
            AppMethodBeat.o(5362);
        }
    }

    private XmApm() {
        AppMethodBeat.i(6105);

        mIsDebuggable = false;
        hasInit = false;

        mModuleUploadSwitchCache = new ArrayMap<>();
        AppMethodBeat.o(6105);
    }

    public static XmApm getInstance() {
        AppMethodBeat.i(6100);
        XmApm xmApm = SingletonHolder.INSTANCE;
        AppMethodBeat.o(6100);
        return xmApm;
    }

    public void init(Application myApp, boolean isDebuggable, ApmInitConfig initConfig, ICustomOkhttpFactory factory) {
        AppMethodBeat.i(6116);
        init(myApp, isDebuggable, initConfig, 0, factory);
        AppMethodBeat.o(6116);
    }

    /**
     * Only the first call does anything. The rest of the work is ordered so that later steps see
     * the env, context and factory that are set here before the background task reads them.
     */
    public void init(Application myApp, final boolean isDebuggable, final ApmInitConfig initConfig, int appId, ICustomOkhttpFactory factory) {
        AppMethodBeat.i(6113);
        if (hasInit) {
            AppMethodBeat.o(6113);
            return;
        }
        hasInit = true;
        mApp = myApp;
        mContext = myApp;
        mIsDebuggable = isDebuggable;
        this.mApmInitConfig = initConfig;
        this.mFactory = factory;
        // UrlConstants.mEnv is static and is set before any config request so that those requests
        // target this env.
        UrlConstants.mEnv = initConfig.env;
        ConfigManager.getInstance().init(mContext);
        LocalFileManager.getInstance().init(myApp, isDebuggable, appId);
        ConfigManager.getInstance().setCustomOkhttpFactory(factory);
        // Runs off the caller's thread in this order: local config, then syncConfig, then the
        // upload-log config request. init therefore returns before any config is applied.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(5162);
                // the local config is skipped only when the debug config is in use
                if (!mIsDebuggable || !ApmSpUtil.obtainSp(mContext).getBoolean("use_debug_config", true)) {
                    ConfigManager.getInstance().configByLocal();
                }
                syncConfig();
                ConfigManager.getInstance().getUploadLogConfig(mApmInitConfig);
                AppMethodBeat.o(5162);
            }
        });

        AppMethodBeat.o(6113);
    }

    /**
     * Configures XmLogger with sync and file writing on, encryption off, and the provider's
     * uploaders, then runs the normal init with appId 0. If any argument is null it logs and
     * initializes nothing. A throw from either step is only printed, so the caller cannot tell
     * that init failed.
     */
    public void initWithXLog(Application myApp, final boolean isDebuggable, final ApmInitConfig initConfig, ICustomOkhttpFactory factory, UploadConfigProvider uploadConfigProvider) {
        AppMethodBeat.i(6109);
        if (myApp == null || initConfig == null || factory == null || uploadConfigProvider == null) {
            Log.i("XmApm", "initWithXLog error");
            AppMethodBeat.o(6109);
            return;
        }

        try {
            XmLogConfig xmLogConfig = new XmLogConfig.Builder()
                    .setSyncEnable(true)
                    .setWritFileEnable(true)
                    .setEncryptEnable(false)
                    .setUploadHandler(new LogUploader(myApp, uploadConfigProvider))
                    .setUploadSyncLogHandler(new LogUploadHandler(myApp, uploadConfigProvider))
                    .build();
            XmLogger.init(myApp, xmLogConfig);
            init(myApp, isDebuggable, initConfig, 0, factory);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(6109);
    }

    /**
     * On a debuggable build with the debug switch on (it defaults to true), the debug config is
     * used and updateConfig is skipped; otherwise the regular config is fetched. This does nothing
     * until init has stored a config, which is also the case after only initForDebugger has run.
     */
    private void syncConfig() {
        AppMethodBeat.i(6126);
        if (mApmInitConfig == null) {
            AppMethodBeat.o(6126);
            return;
        }
        if (mIsDebuggable) {
            boolean flag = ApmSpUtil.obtainSp(mContext).getBoolean("use_debug_config", true);
            if (flag) {
                ConfigManager.getInstance().useDebugConfig();
                AppMethodBeat.o(6126);
                return;
            }
        }
        ConfigManager.getInstance().updateConfig(mApmInitConfig);
        AppMethodBeat.o(6126);
    }

    /**
     * Resyncs only when the uid really changes. It mutates the shared config object that later
     * syncs and uploads read.
     */
    public void changeUser(long uid) {
        AppMethodBeat.i(6124);
        if (mApmInitConfig == null) {
            AppMethodBeat.o(6124);
            return;
        }
        if (mApmInitConfig.uid == uid) {
            AppMethodBeat.o(6124);
            return;
        }
        mApmInitConfig.uid = uid;
        syncConfig();
        AppMethodBeat.o(6124);
    }

    /**
     * Always resyncs, even if env is unchanged. Before init, the env is still stored, but
     * syncConfig returns without doing anything.
     */
    public void switchEnv(int env) {
        AppMethodBeat.i(6123);
        UrlConstants.mEnv = env;
        syncConfig();
        AppMethodBeat.o(6123);
    }

    /**
     * The stored flag is read on the next syncConfig or init; writing it does not resync by
     * itself.
     */
    public void updateDebugConfigSwitch(boolean flag) {
        AppMethodBeat.i(6129);
        if (mContext == null) {
            AppMethodBeat.o(6129);
            return;
        }
        ApmSpUtil.obtainSp(mContext).edit().putBoolean("use_debug_config", flag).apply();
        AppMethodBeat.o(6129);
    }

    /**
     * Returns true before any context is set, which matches the default used whenever the key is
     * absent.
     */
    public boolean getDebugConfigSwitch() {
        AppMethodBeat.i(6131);
        if (mContext == null) {
            AppMethodBeat.o(6131);
            return true;
        }
        boolean result = ApmSpUtil.obtainSp(mContext).getBoolean("use_debug_config", true);
        AppMethodBeat.o(6131);
        return result;
    }

    public void clearConfigCache(Context ctx) {
        AppMethodBeat.i(6182);
        ConfigManager.getInstance().clearCache(ctx);
        AppMethodBeat.o(6182);
    }

    /**
     * Sets only the application and the debug flag. It neither marks init done nor stores a
     * config, so syncConfig stays a no-op until init runs.
     */
    public void initForDebugger(Application myApp, boolean isDebuggable, ApmDataCallback callback, String... targetModules) {
        AppMethodBeat.i(6121);
        mApp = myApp;
        mContext = myApp;
        mIsDebuggable = isDebuggable;
        connectDebugger(callback, targetModules);
        AppMethodBeat.o(6121);
    }

    /**
     * The callback is registered before any module starts, so a module's first reports already go
     * to it. A null or empty targetModules means every registered module. A module that fails is
     * printed and skipped, and the loop continues with the rest.
     */
    private void connectDebugger(ApmDataCallback callback, String... targetModules) {
        AppMethodBeat.i(6176);
        if (callback == null) {
            AppMethodBeat.o(6176);
            return;
        }
        Set<String> target = new HashSet<>();
        if (targetModules != null) {
            target.addAll(Arrays.asList(targetModules));
        }
        mDebuggerCallbackList.add(callback);
        synchronized (ModuleConfigure.sModuleLock) {
            for (ModuleInfo info : ModuleConfigure.sModuleList) {
                // For example, with target {"a"}, module "b" is skipped; with an empty target, no
                // module is skipped.
                if (!(target.isEmpty() || target.contains(info.mName))) {
                    continue;
                }
                try {
                    IApmModule module = ModuleConfigure.getModule(info);
                    if (module == null) {
                        continue;
                    }
                    module.initForDebugger(mApp, logger);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        AppMethodBeat.o(6176);
    }

    /**
     * When the last callback is removed, the resync lets modules restart under the regular config,
     * and the logger then falls back to statistics because the list is empty.
     */
    public void closeDebugger(ApmDataCallback callback) {
        AppMethodBeat.i(6179);
        if (callback == null) {
            AppMethodBeat.o(6179);
            return;
        }
        mDebuggerCallbackList.remove(callback);
        if (mDebuggerCallbackList.isEmpty()) {
            syncConfig();
        }
        AppMethodBeat.o(6179);
    }

    /**
     * 保存上次写入时间戳和会话id
     *
     * @param timestamp 时间戳
     */
    public synchronized void saveLastTimestamp(long timestamp, long sessionId) {
        AppMethodBeat.i(6145);
        // Nothing is saved before an application is set. The getters below return -1 in that case
        // and also when nothing was ever saved.
        if (mApp == null) {
            AppMethodBeat.o(6145);
            return;
        }
        ApmSpUtil.obtainSp(mApp).edit()
                .putLong("last_write_timestamp", timestamp)
                .putLong("last_session_id", sessionId)
                .apply();
        AppMethodBeat.o(6145);
    }

    public void closeLocalDumpSwitch() {
        AppMethodBeat.i(6152);
        ConfigManager.getInstance().closeLocalDumpSwitch();
        AppMethodBeat.o(6152);
    }

    public long getLastWriteTimestamp() {
        AppMethodBeat.i(6147);
        if (mApp == null) {
            AppMethodBeat.o(6147);
            return -1;
        }
        long result = ApmSpUtil.obtainSp(mApp).getLong("last_write_timestamp", -1);
        AppMethodBeat.o(6147);
        return result;
    }

    public long getLastSessionId() {
        AppMethodBeat.i(6151);
        if (mApp == null) {
            AppMethodBeat.o(6151);
            return -1;
        }
        long result = ApmSpUtil.obtainSp(mApp).getLong("last_session_id", -1);
        AppMethodBeat.o(6151);
        return result;
    }

    /**
     * Decides whether a module may upload. A memory-cache hit is returned as is. On a miss, a yes
     * stored within the last 24 hours counts as yes without sampling again. Otherwise sampling
     * decides: a yes stores the current time, and a no removes the key so the next miss samples
     * again. The result stays cached until configSyncSuccess clears it.
     */
    public boolean checkModuleUpload(String moduleName) {
        AppMethodBeat.i(6137);
        synchronized (mModuleUploadSwitchCache) {
            Boolean isOk = mModuleUploadSwitchCache.get(moduleName);
            if (isOk == null) {
                SharedPreferences sp = ApmSpUtil.obtainSp(mContext);
                long lastCheckTime = sp.getLong(ApmSpUtil.SP_KEY_LAST_CHECK_UPLOAD_(moduleName), -1);
                // For example, a check stored 10 hours ago gives true directly, while one stored
                // 30 hours ago triggers sampling again.
                if (lastCheckTime > 0 && System.currentTimeMillis() - lastCheckTime < TimeUnit.DAYS.toMillis(1)) {
                    isOk = true;
                } else {
                    isOk = getInstance().checkCanUploadBySampleRate(moduleName);
                    if (isOk) {
                        sp.edit().putLong(ApmSpUtil.SP_KEY_LAST_CHECK_UPLOAD_(moduleName), System.currentTimeMillis()).apply();
                    } else {
                        sp.edit().remove(ApmSpUtil.SP_KEY_LAST_CHECK_UPLOAD_(moduleName)).apply();
                    }
                }
                mModuleUploadSwitchCache.put(moduleName, isOk);
            }
            AppMethodBeat.o(6137);
            return isOk;
        }
    }


    /**
     * Splits devices into mod = round(1 / sampleRate) buckets by deviceId hash and lets one bucket
     * upload per day, rotating by the day index. With rate 0.25, mod is 4. A hash of -7 gives -3,
     * then bucket 1. Day index 100 gives 0, so the answer is false; day 101 gives 1, so it is
     * true. A rate of 1 gives mod 1, so the answer is always true. An empty deviceId falls into
     * bucket 0.
     */
    private boolean checkCanUploadBySampleRate(String moduleName) {
        AppMethodBeat.i(6140);
        if (mApmInitConfig == null) {
            AppMethodBeat.o(6140);
            return false;
        }
        ModuleConfig config = ConfigManager.getInstance().getConfigForModule(moduleName);
        if (config == null) {
            AppMethodBeat.o(6140);
            return false;
        }
        long mod = Math.round(1d / config.getSampleRate());
        int hash = TextUtils.isEmpty(mApmInitConfig.deviceId) ? 0 : mApmInitConfig.deviceId.hashCode();
        long result = (System.currentTimeMillis() / TimeUnit.DAYS.toMillis(1));
        long module = hash % mod;
        // Java's % keeps the sign of the dividend, so a negative hash gives a negative remainder,
        // and adding mod maps it into 0 to mod-1.
        if (module < 0) module += mod;

        boolean contains = module == Math.abs(result % mod);
        AppMethodBeat.o(6140);
        return contains;
    }

    /**
     * The async path only asks ConfigManager for the upload-log config; the listener and the
     * direct zip dump are used only on the sync path.
     */
    public void dumpLogFile(IDumpFileListener listener, boolean isSync) {
        AppMethodBeat.i(6119);
        if (!isSync) {
            ConfigManager.getInstance().getUploadLogConfig(mApmInitConfig);
        } else {
            LocalFileManager.getInstance().dumpZipFile(listener, "", "", isSync);
        }
        AppMethodBeat.o(6119);
    }

    /**
     * Uses the factory's client, or a new OkHttpClient if there is no factory or it returns null,
     * and runs the upload on the AsyncTask pool. dumpFile must be non-null, because both callbacks
     * delete it before notifying the listener, whatever the outcome.
     */
    public void uploadZipFile(String zipFilePath, boolean deletePormptlyFile, final File dumpFile, final IDumpFileListener listener) {
        AppMethodBeat.i(6156);
        OkHttpClient client = mFactory != null ? mFactory.getCustomOkhttpClient() : new OkHttpClient();
        if (client == null) {
            client = new OkHttpClient();
        }
        UploadTask uploadTask = new UploadTask(client, zipFilePath, deletePormptlyFile, dumpFile, mApmInitConfig);
        uploadTask.setListener(new UploadTask.UploadResultListener() {
            @Override
            public void onSuccess() {
                AppMethodBeat.i(7088);
                dumpFile.delete();
                if (null != listener) {
                    listener.onSuccess();
                }
                AppMethodBeat.o(7088);
            }

            @Override
            public void onError(String msg) {
                AppMethodBeat.i(7093);
                dumpFile.delete();
                Logger.i("XmApm", "upload zip file failure, msg : " + msg);
                if (listener != null) {
                    listener.onError(msg);
                }
                AppMethodBeat.o(7093);

            }
        });
        AsyncTask.execute(uploadTask);
        AppMethodBeat.o(6156);

    }

    public void release() {
        AppMethodBeat.i(6185);
        stopAll();
        AppMethodBeat.o(6185);
    }

    /**
     * Releases only an instance already saved in ModuleConfigure; it never creates one, and it
     * holds the module lock so it cannot interleave with configSyncSuccess.
     */
    public void releaseModuleByName(String moduleName) {
        AppMethodBeat.i(6168);
        if (TextUtils.isEmpty(moduleName) || mApp == null) {
            AppMethodBeat.o(6168);
            return;
        }

        synchronized (ModuleConfigure.sModuleLock) {
            IApmModule module = ModuleConfigure.getSavedModule(moduleName);
            if (module != null) {
                module.release(mApp);
            }
        }
        AppMethodBeat.o(6168);
    }

    /**
     * Releases every registered module that has a saved instance; modules that were never created
     * are skipped.
     */
    void stopAll() {
        AppMethodBeat.i(6164);
        synchronized (ModuleConfigure.sModuleLock) {
            for (ModuleInfo info : ModuleConfigure.sModuleList) {
                IApmModule module = ModuleConfigure.getSavedModule(info.mName);
                if (module != null) {
                    module.release(mApp);
                }
            }
        }
        AppMethodBeat.o(6164);
    }

    /**
     * Requires init to have set mContext, which is read at the end. If the "all" config is
     * disabled, every module is released and the last-session handling is skipped. Otherwise each
     * module is started with its config and the shared logger, or released if disabled, and its
     * anti-serializer is registered either way.
     */
    void configSyncSuccess(boolean canceled) {
        AppMethodBeat.i(6161);
        // A fresh manager replaces the previous one, and the logger writes to it from now on.
        mStatisticsManager = new StatisticsManager();
        synchronized (mModuleUploadSwitchCache) {
            // Cleared so upload decisions are sampled again under the new rates.
            mModuleUploadSwitchCache.clear();
        }
        ModuleConfig moduleConfig = ConfigManager.getInstance().getConfigForModule("all");
        if (!moduleConfig.isEnable()) {
            stopAll();
            AppMethodBeat.o(6161);
            return;
        }
        synchronized (ModuleConfigure.sModuleLock) {
            for (ModuleInfo info : ModuleConfigure.sModuleList) {
                try {
                    IApmModule module = ModuleConfigure.getModule(info);
                    if (module == null) {
                        continue;
                    }
                    ModuleConfig config = ConfigManager.getInstance().getConfigForModule(module.getModuleName());
                    if (config == null) {
                        continue;
                    }

                    if (config.isEnable()) {
                        module.init(mApp, config, mIsDebuggable, logger);
                    } else {
                        module.release(mApp);
                    }
                    AntiSerializer.getInstance().addAntiSerializer(info.mName, module.createAntiSerializer());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Only the process named after the package, normally the main one, handles the last
        // session file, so other processes leave it alone.
        if (TextUtils.equals(ProcessUtils.getProcessName(), mContext.getPackageName())) {
            LocalFileManager.getInstance().handleLastSessionFile(canceled);
        }
        AppMethodBeat.o(6161);
    }

    ApmInitConfig getConfig() {
        return mApmInitConfig;
    }

    Context getContext() {
        return mContext;
    }

    public interface IDumpFileListener {
        void onSuccess();

        void onError(String errorCode);
    }

    /**
     * Locks on this, the same monitor saveLastTimestamp uses. Only play-error data is forwarded,
     * by reflection, to a class looked up by name at runtime. If that class or its methods are
     * absent, the exception is printed and the call has no effect.
     */
    public void postPersonalData(String type, String data) {
        synchronized (this) {
            AppMethodBeat.i(6189);
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(data)) {
                AppMethodBeat.o(6189);
                return;
            }
            if (PLAY_ERROR_DATA.equals(type)) {
                Logger.i("PostPersonalData", "type : " + type + " data : " + data);
                try {
                    Class personalClass = Class.forName("com.ximalaya.ting.android.personalevent.ApmPersonalEventMonitor");
                    Method getInstanceMethod = personalClass.getDeclaredMethod("getInstance");
                    // The null receiver means getInstance must be static.
                    Object personalObj = getInstanceMethod.invoke(null);
                    Method postMethod = personalClass.getDeclaredMethod("postPersonalData", String.class, String.class);
                    postMethod.setAccessible(true);
                    postMethod.invoke(personalObj, type, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(6189);
        }
    }

}
