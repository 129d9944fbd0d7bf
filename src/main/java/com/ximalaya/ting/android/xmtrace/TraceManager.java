/*
 * Collects tracking events, matches automatically captured ones against a downloaded
 * configuration, stores them as JSON rows in a local database, and uploads them to a collector in
 * encrypted batches or singly. Producers post messages to traceHandler, which runs on one
 * dedicated HandlerThread. It dispatches by message code: 4 for raw events (handleEvent, then
 * processEvent), 5 for ready UploadEvents (saveAndUpload), 1 and 2 to install a configuration, 48
 * and 49 for config download and version results, 8 and 50 for batch uploads, 51 to hand stored
 * rows to the host logger, and 52 for delayed page exposures. saveAndUpload chooses between a
 * database batch (DbUploadTask) and a single-event send (ResendTask), both run on one
 * single-thread executor. Server replies pass through handleUploadResponse, which can switch
 * tracing off or on and start a config download. init must run first, because traceHandler only
 * exists after initTrace.
 */
package com.ximalaya.ting.android.xmtrace;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import app.synctime.ServerTimeSync;
import com.google.gson.Gson;
import com.ximalaya.ting.android.xmtrace.db.EventBatch;
import com.ximalaya.ting.android.xmtrace.db.EventDatabase;
import com.ximalaya.ting.android.xmtrace.util.AppHolder;
import com.ximalaya.ting.android.xmtrace.util.CommonUtils;
import com.ximalaya.ting.android.xmtrace.util.DeviceInfo;
import com.ximalaya.ting.android.xmtrace.util.Encryptor;
import com.ximalaya.ting.android.xmtrace.util.HttpClient;
import com.ximalaya.ting.android.xmtrace.util.TraceLog;
import com.ximalaya.ting.android.xmtrace.model.ConfigDataModel;
import com.ximalaya.ting.android.xmtrace.model.ConfigInfo;
import com.ximalaya.ting.android.xmtrace.model.ConfigModel;
import com.ximalaya.ting.android.xmtrace.model.Event;
import com.ximalaya.ting.android.xmtrace.model.Global;
import com.ximalaya.ting.android.xmtrace.model.SampleTraceData;
import com.ximalaya.ting.android.xmtrace.model.UploadEvent;
import com.ximalaya.ting.android.xmtrace.view.TraceSettingDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

import org.json.JSONException;
import org.json.JSONObject;

public class TraceManager {

    /**
     * Captured once, when the class loads, from server-synchronised time; every UploadEvent built
     * here carries it as the app start time.
     */
    private static long appStartTime = ServerTimeSync.getServerTime();
    private String deviceId;
    TraceConfig traceConfig;
    Context context;

    /**
     * Two integer slots. Slot 1 is set to 2 when a native version arrives in message 49. Slot 0 is
     * read by needUpdateConfig, where a value of 1 with no loaded model forces a re-download of an
     * unchanged version.
     */
    AtomicIntegerArray versionStates = new AtomicIntegerArray(2);
    private double longitude, latitude;
    private boolean sampled = false;
    private TraceCallback traceCallback;
    private ThreadPoolExecutor uploadExecutor;
    private UploadListener uploadListener;
    /**
     * Server time of the last batch upload whose HTTP call did not throw; message 8 waits until
     * 120000 ms have passed since it.
     */
    private long lastUploadTime;
    private DevDebugListener devDebugListener;
    private EventLogger logger;
    /**
     * When true, shouldTrace returns true whatever the switches say, and saveAndUpload passes the
     * JSON to workHandler instead of storing or uploading it.
     */
    private boolean localOnly = false;
    /**
     * Starts from the environment's open() in init and is later rewritten by handleUploadResponse
     * from the collector's reply.
     */
    private boolean traceEnabled = true;
    private ConfigDataModel configModel;
    /**
     * False while the configuration is loading; handleEvent buffers events until this is true and
     * configModel is set.
     */
    private boolean configReady = false;
    /**
     * Created lazily by addPendingEvent, capped at 150 entries, replayed and cleared by
     * setConfigModel, and emptied when tracing turns off.
     */
    private CopyOnWriteArrayList<Event> pendingEvents;
    private Handler mainHandler;
    /**
     * Guards the lazy, double-checked creation of uploadExecutor.
     */
    private final Object lock = new Object();
    private Handler workHandler;
    private boolean devDebugEnabled;
    private boolean uploadDebug;
    /**
     * Set at the end of every init path, including the early returns where tracing is off, so it
     * means that init has finished, not that tracing runs.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);
    TraceHandler traceHandler;
    boolean autoUpload = true;
    /**
     * Page exposure events whose page data was not yet available, keyed by the page object string,
     * until flushPendingPageEvents or a later exposure on the same page reports them.
     */
    ConcurrentMap<String, Event> pendingPageEvents = new ConcurrentHashMap<>();
    /**
     * Created at most once by startConfigTimer.
     */
    Timer configTimer = null;

    /**
     * Number of events marked upload-at-once through the config flag; saveAndUpload stops marking
     * after 10.
     */
    private int uploadAtOnceCount = 0;
    private Gson gson = new Gson();
    /**
     * Mirrors the "clear_db_cache" preference, which records that stored rows were already handed
     * to the host logger.
     */
    private boolean dbCleared = false;
    /**
     * Highest database id removed after a successful batch upload, or -1 before the first one;
     * saveAndUpload measures the backlog from it.
     */
    private long lastSavedId = -1;
    String cachedKey = null;
    long lastRetryTime = 0;

    private TraceManager() {

    }

    /**
     * Initialization-on-demand holder: the JVM creates the single instance when SingletonHolder is
     * first loaded, so no locking is needed here.
     */
    public static TraceManager getInstance() {
        return SingletonHolder.instance;
    }

    Handler getWorkHandler() {
        return workHandler;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getServiceType() {
        return traceConfig.getServiceType();
    }

    public TraceConfig getTraceConfig() {
        return traceConfig;
    }

    public boolean isInitialized() {
        return initialized.get();
    }

    public EventLogger getEventLogger() {
        return logger;
    }

    public TraceCallback getTraceCallback() {
        return traceCallback;
    }

    /**
     * Fields are set before the two gates so the early returns still leave context, config and
     * mainHandler usable. Tracing needs both the environment's open() and its isTraceEnabled(); if
     * either is false, init marks itself done without creating traceHandler. Every path that posts
     * to traceHandler checks it for null, so events are then dropped.
     */
    public void init(@NonNull Context context, @NonNull TraceConfig traceConfig) {
        this.context = context;
        this.traceConfig = traceConfig;
        deviceId = traceConfig.getDeviceId();
        autoUpload = true;
        mainHandler = new Handler(Looper.getMainLooper());
        traceEnabled = isTraceOpen();
        if (!traceEnabled) {
            initialized.set(true);
            traceEnabled = false;
            return;
        }
        traceConfig.setSdkEnabled(traceConfig.getEnvironment().isTraceEnabled());
        if (!traceConfig.isSdkEnabled()) {
            traceEnabled = false;
            initialized.set(true);
            return;
        }
        initTrace(context);
    }

    /**
     * Fluent builder for manually coded events. The setter methods set serviceId, metaId and
     * params; send() validates them, adds page bookkeeping for page view and page exit events, and
     * posts the result to the trace thread as message 5.
     */
    public static class TraceBuilder implements ITrace {
        private static class PageRecord {
            public String pageName;
            public long startTime;

            public PageRecord(String pageName, long startTime) {
                this.pageName = pageName;
                this.startTime = startTime;
            }
        }

        /**
         * Static, so shared by every builder: start times of pages sent as "pageview", keyed by
         * page name, removed again by a matching "pageExit" to compute the stay duration.
         */
        private static ConcurrentMap<String, PageRecord> pageRecords = new ConcurrentHashMap<>();
        /**
         * Static record of the page in the last "pageview" send; it supplies the default currPage
         * and the next page's prevPage.
         */
        private static PageRecord currentPage = null;
        private String serviceId;
        private int metaId;
        private String pageName;
        private List<ConfigModel.GRes> resList;
        private boolean uploadAtOnce = false;
        /**
         * Only startUp changes this; the default 6 is the value for which send marks a startUp
         * event for immediate upload.
         */
        private int startType = 6;

        public TraceBuilder() {
            this(-1, null);
        }

        public TraceBuilder setMetaId(int metaId) {
            this.metaId = metaId;
            return this;
        }

        public TraceBuilder(int metaId, String serviceId) {
            this.metaId = metaId;
            this.serviceId = serviceId;
        }


        /**
         * Falls back to Event's own current-page string when no page view has been sent through a
         * builder yet.
         */
        private String getCurrentPageName() {
            if (currentPage != null) {
                return currentPage.pageName;
            } else {
                return Event.getCurrPageStr();
            }
        }

        /**
         * Besides returning the page, this stores it in Event as the external previous page. send
         * calls it before replacing currentPage, so it yields the page being left; with no earlier
         * page view it returns "" and stores nothing.
         */
        private String getPrevPageName() {
            if (currentPage != null) {
                Event.setExternalPrePageStr(currentPage.pageName);
                return currentPage.pageName;
            } else {
                return "";
            }
        }

        public static String getSrcModuleStr() {
            return Event.getSrcModuleStr();
        }

        public TraceBuilder setServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        /**
         * Fixed serviceId "startUp" and metaId 1050. Type 6 adds fromBack "0" and type 7 adds
         * fromBack "1"; any other type adds no fromBack.
         */
        public TraceBuilder startUp(int startUpType) {
            this.serviceId = "startUp";
            this.metaId = 1050;
            this.startType = startUpType;
            if (startUpType == 6) {
                this.putParam("fromBack", "0");
            } else if (startUpType == 7) {
                this.putParam("fromBack", "1");
            }
            return this;
        }

        public TraceBuilder sendClickButton(int metaId) {
            clickButton(metaId, null);
            return this;
        }

        public TraceBuilder sendClick(int metaId) {
            clickWithModule(metaId, null, null);
            return this;
        }

        public TraceBuilder sendPageExit(int metaId) {
            this.pageExit(metaId, null);
            return this;
        }

        public TraceBuilder pageViewWithName(int metaId, String pageName) {
            this.pageView(metaId, pageName, null);
            return this;
        }

        /**
         * Caller params are merged after currPage, so a "currPage" key in them overrides pageName.
         * Event's external current page is updated at once, before send runs.
         */
        public TraceBuilder pageView(int metaId, String pageName, Map<String, String> params) {
            this.serviceId = "pageview";
            this.metaId = metaId;
            this.pageName = pageName;
            this.params.put("currPage", pageName);
            if (params != null) {
                this.params.putAll(params);
            }

            Event.setExternalCurrPage(pageName);
            return this;
        }

        /**
         * A non-null moduleId is also stored in Event as the source module, which the next page
         * view reports as prevModule.
         */
        public TraceBuilder clickWithModule(int metaId, @Nullable String moduleId, @Nullable Map<String, String> params) {
            this.serviceId = "click";
            this.metaId = metaId;
            if (params != null) {
                this.params.putAll(params);
            }
            if (moduleId != null) {
                this.params.put("currModule", moduleId);
                Event.setSrcModuleStr(moduleId);
            }
            return this;
        }

        /**
         * currPage is taken when the builder is set up, not when send runs; pageName stays unset
         * here, so send resolves it from the current page.
         */
        public TraceBuilder pageExit(int metaId, Map<String, String> params) {
            this.serviceId = "pageExit";
            this.metaId = metaId;
            this.params.put("currPage", getCurrentPageName());
            if (null != params && params.size() > 0) {
                this.params.putAll(params);
            }
            return this;
        }

        public TraceBuilder clickButton(int metaId, Map<String, String> params) {
            this.serviceId = "clickButton";
            this.metaId = metaId;
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        /**
         * Field initializers run before any constructor body, so params exists before the first
         * setter call.
         */
        private Map<String, String> params = new HashMap<>();

        public TraceBuilder putParam(@NonNull String key, String value) {
            params.put(key, value);
            return this;
        }

        /**
         * Invalid builders throw in debuggable builds and are silently dropped in release builds:
         * an empty serviceId, or a metaId of 0 or less, the default for the no-argument
         * constructor.
         */
        @Override
        public void send() {
            if (TextUtils.isEmpty(serviceId)) {
                if (CommonUtils.isDebuggable(getInstance().getContext())) {
                    throw new NullPointerException("埋点创建失败 serviceId 不能为空！");
                } else {
                    return;
                }
            }
            if (metaId <= 0) {
                if (CommonUtils.isDebuggable(getInstance().getContext())) {
                    throw new NullPointerException("埋点创建失败 metaId 不能是小于等于0 的数字！");
                } else {
                    return;
                }
            }
            // A page view records its start with elapsedRealtime, a monotonic clock, so later
            // wall-clock changes cannot distort the pageExit duration.
            if ("pageview".equals(serviceId)) {
                params.put("pageShowNum", "1");
                String srcModuleStr = getSrcModuleStr();
                if (srcModuleStr != null) {
                    params.put("prevModule", srcModuleStr);
                }
                params.put("prevPage", getPrevPageName());
                PageRecord pageRecord = new PageRecord(pageName, SystemClock.elapsedRealtime());
                pageRecords.put(pageName, pageRecord);
                currentPage = pageRecord;
            } else if ("pageExit".equals(serviceId)) {
                // An exit without an explicit page name closes the current page; if even that is
                // null, nothing is sent.
                pageName = TextUtils.isEmpty(pageName) ? getCurrentPageName() : pageName;
                if (pageName == null) {
                    return;
                }

                PageRecord pageRecord = pageRecords.remove(pageName);
                if (pageRecord != null) {
                    // page stay duration, rounded up to whole seconds
                    long l = SystemClock.elapsedRealtime() - pageRecord.startTime;
                    // Example: 2500 ms elapsed gives 2.5 s, and ceil makes it 3, so durationTime
                    // is "3"; 1 ms already counts as "1", while exactly 0 ms gives "0".
                    l = (long) Math.ceil(l / (double) 1000);
                    params.put("durationTime", l + "");
                } else {
                    // An exit with no stored page view, or whose record an earlier exit already
                    // removed, reports zero duration.
                    params.put("durationTime", "0");
                }
            }

            // Events that never set currPage, such as clicks, are tagged with the current page.
            if (TextUtils.isEmpty(params.get("currPage")))
                params.put("currPage", getCurrentPageName());

            // dataId and cid are 0 here, and the boolean argument is true, whereas the
            // config-driven events in processEvent pass false.
            UploadEvent event = new UploadEvent(serviceId, ServerTimeSync.getServerTime(), 0, metaId, params, true, appStartTime, resList, PluginAgent.getSeq(), 0);
            // Page bookkeeping above has already run, even when this check drops the event because
            // tracing is off or the handler was never created.
            if (getInstance() != null && getInstance().shouldTrace() && getInstance().getTraceHandler() != null) {
                // A startUp of type 6 is uploaded immediately instead of waiting for a batch.
                if ("startUp".equals(event.serviceId) && startType == 6) {
                    event.setUploadAtOnce(true);
                }
                if (uploadAtOnce) {
                    event.setUploadAtOnce(true);
                }
                getInstance().getTraceHandler().sendMessage(getInstance().getTraceHandler().obtainMessage(5, event));
            }
        }
    }

    @Nullable
    public TraceHandler getTraceHandler() {
        return traceHandler;
    }

    public boolean isSampled() {
        return sampled;
    }

    /**
     * localOnly keeps events flowing even when the switches or the config are off.
     */
    boolean shouldTrace() {
        return (traceEnabled && traceConfig != null && traceConfig.isSdkEnabled()) || localOnly;
    }

    /**
     * Uploads one event on its own. cursorId is the event's database row, deleted after a
     * non-empty reply; 0 means the row was never saved, so nothing is deleted.
     */
    private class ResendTask implements Runnable {
        long cursorId;
        String payloadJson;

        ResendTask(long cursorId, String payloadJson) {
            this.cursorId = cursorId;
            this.payloadJson = payloadJson;
        }

        @Override
        public void run() {
            // The payload is the Global device JSON, a newline, then the event JSON, encrypted as
            // one string; a null or empty encryption result means no request is made.
            Global global = buildGlobalInfo();
            String globalJson = new Gson().toJson(global);
            StringBuilder sb = new StringBuilder();
            sb.append(globalJson).append("\n");
            sb.append(payloadJson);
            byte[] encryptData = Encryptor.encrypt(sb.toString(), "ENCRYPT_KEY_PLACEHOLDER");
            if (encryptData != null && encryptData.length != 0) {
                String response;
                try {
                    response = HttpClient.postData(encryptData, traceConfig.getCollectorUrl(), traceConfig.getEnvironment());
                } catch (IOException e1) {
                    e1.printStackTrace();
                    response = null;
                }
                // Any non-empty reply counts as delivered; its content is only read by
                // handleUploadResponse.
                if (!TextUtils.isEmpty(response) && cursorId > 0) {
                    EventDatabase.getInstance(context).deleteById(cursorId);
                }
                handleUploadResponse(response);
            }
        }
    }

    /**
     * traceHandler is created first on a max-priority HandlerThread, so all message work is
     * serialised on that thread and the later steps can post to it. Then come config limits,
     * app-state monitoring, the async config load, the native version request, screen values,
     * server time sync and the connectivity receiver.
     */
    protected void initTrace(Context context) {
        TraceLog.i("XMTraceApi", "init start");
        HandlerThread eventThread = new HandlerThread("xm_trace_event_thread");
        eventThread.setPriority(Thread.MAX_PRIORITY);
        eventThread.start();
        traceHandler = new TraceHandler(eventThread.getLooper());
        applyConfigLimit(traceConfig);
        startDeviceMonitoring();
        loadConfigAsync();

        requestOsConfig(new ConfigInfo.OsInfo(ConfigInfo.TYPE_NATIVE, traceConfig.getVersion(), null));

        // check screen
        PluginAgent.initScreenValue(context);
        traceEnabled = true;

        ServerTimeSync.syncServerTime();
        registerConnectivityReceiver();

        // Outside default-upload mode, the stored rows are handed to the host logger once (message
        // 51) unless the preference says this already happened. Default-upload mode resets the
        // preference, so a later switch back hands over the rows again.
        if (!traceConfig.isDefaultUpload()) {
            dbCleared = TraceConfig.getPreferenceBoolean(context, "clear_db_cache", false);
            if (!dbCleared) {
                traceHandler.sendMessage(traceHandler.obtainMessage(51));
            }
        } else {
            TraceConfig.saveBoolean(context, "clear_db_cache", false);
        }

        initialized.set(true);
        TraceLog.i("XMTraceApi", "init finish");
    }

    /**
     * The environment's push size is applied only when it is at least 30; for example, 20 is
     * ignored and the config keeps its own value.
     */
    private void applyConfigLimit(TraceConfig conf) {
        if (conf == null) return;
        int pushSize = conf.getEnvironment().getPushSize();
        if (pushSize >= 30) {
            conf.setPushSize(pushSize);
        }
    }

    /**
     * The switch is persisted; if init returned early and traceHandler was never made, enabling it
     * runs the full initTrace now.
     */
    void setTraceEnabled(boolean enable) {
        this.traceEnabled = enable;
        TraceConfig.setAutoTraceSwitch(context, enable);
        if (enable == true && traceHandler == null) {
            initTrace(context);
        }
    }

    /**
     * configReady goes false first, so events arriving during the load are buffered rather than
     * matched against a stale or missing model.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadConfigAsync() {
        configReady = false;
        new ConfigLoadTask(this).execute();
    }

    /**
     * Only one Timer is created; its CleanupTimerTask first runs after 1500 ms and then every 3500
     * ms.
     */
    private void startConfigTimer() {
        if (configTimer == null) {
            configTimer = new Timer();
            configTimer.schedule(new CleanupTimerTask(this), 1500, 3500);
        }
    }

    /**
     * Each call registers a new receiver on the stored context.
     */
    private void registerConnectivityReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        context.registerReceiver(receiver, filter);
    }

    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))
                return;

            // Only a real connectivity change with the network up and at least one recorded config
            // failure triggers a new native version request; the failure count is not reset here.
            if (CommonUtils.isNetworkAvailable(context) && RetryBackoff.getInstance().getFailCount() > 0) {
                // a previous config request failed, retry now that the network is back
                requestOsConfig(new ConfigInfo.OsInfo(ConfigInfo.TYPE_NATIVE, traceConfig.getVersion(), null));
            }
        }
    }

    private void startDeviceMonitoring() {
        AppHolder.init(context);
        AppHolder.registerListener(context, new AppStateListener(this));
    }

    /**
     * Any failure reading the power state is treated as the screen being on.
     */
    final boolean isScreenOn2() {
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return pm.isScreenOn();
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Core size 0, maximum 1 and an unbounded queue give one worker thread at most, so uploads run
     * strictly one after another; with a zero keep-alive, an idle worker ends and a new one starts
     * with the next task.
     */
    private void initUploadExecutor() {
        if (uploadExecutor == null) {
            synchronized (lock) {
                if (uploadExecutor == null) {
                    uploadExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
                            new LinkedBlockingQueue<Runnable>(), new TraceThreadFactory(this));
                }
            }
        }
    }

    /**
     * With no network nothing is queued; the rows stay stored for a later call. If a batch upload
     * is already waiting, this call is dropped, since the waiting task reads the stored rows itself.
     */
    private void uploadBatch(final boolean netRelated, final int batchSize) {
        // The executor is created before the network check, so resend and debug tasks can always
        // use it.
        initUploadExecutor();
        if (!CommonUtils.isNetworkAvailable(context)) {
            return;
        }
        // only one batch upload may wait in the queue
        BlockingQueue<Runnable> queue = uploadExecutor.getQueue();
        // Only tasks still queued appear here; a DbUploadTask that is already running does not
        // block another from being queued.
        if (queue != null) {
            for (Runnable waiting : queue) {
                if (waiting instanceof DbUploadTask) {
                    return;
                }
            }
        }
        uploadExecutor.execute(new DbUploadTask(netRelated, batchSize));
    }

    private void resendEvent(long cursorId, String payloadJson) {
        initUploadExecutor();
        uploadExecutor.execute(new ResendTask(cursorId, payloadJson));
    }

    private void sendDebugEvent(UploadEvent event) {
        initUploadExecutor();
        uploadExecutor.execute(new SendEventTask(event));
    }

    /**
     * checkThreshold set: nothing is uploaded while the table holds fewer rows than the configured
     * interval, and at most min(sample limit, max count, batchLimit) rows are read; for example,
     * limits 500, 200 and 50 read 50 rows. Otherwise min(max count, sample limit) rows are read
     * with no threshold.
     */
    private class DbUploadTask implements Runnable {
        boolean checkThreshold;
        int batchLimit;

        DbUploadTask(boolean netRelated, int batchSize) {
            this.checkThreshold = netRelated;
            this.batchLimit = batchSize;
        }

        @Override
        public void run() {
            EventDatabase db = EventDatabase.getInstance(context);
            // A sample limit of 0 is raised to 500 before it is used, so the min() calls below
            // cannot ask for zero rows.
            if (TraceSampler.getInstance().getSampleLimit() == 0) {
                TraceSampler.getInstance().setSampleLimit(500);
            }
            EventBatch batch;
            if (checkThreshold && batchLimit > 0) {
                if (db.count() < traceConfig.getInterval()) {
                    return;
                }
                batch = db.readEvents((long) Math.min(Math.min(TraceSampler.getInstance().getSampleLimit(), traceConfig.getMaxCount()), batchLimit));
            } else {
                batch = db.readEvents((long) Math.min(traceConfig.getMaxCount(), TraceSampler.getInstance().getSampleLimit()));
            }
            if (batch == null) return;
            if (TextUtils.isEmpty(batch.getContent())) return;
            String jsonStr = batch.getContent();
            int lastId = batch.getMaxId();


            Global global = buildGlobalInfo();
            String globalJson = new Gson().toJson(global);
            StringBuilder sb = new StringBuilder();
            sb.append(globalJson).append("\n");
            sb.append(jsonStr);
            byte[] encryptData = Encryptor.encrypt(sb.toString(), "ENCRYPT_KEY_PLACEHOLDER");
            if (encryptData != null && encryptData.length != 0) {
                String response = null;
                try {
                    response = HttpClient.postData(encryptData, traceConfig.getCollectorUrl(), traceConfig.getEnvironment());
                    lastUploadTime = ServerTimeSync.getServerTime();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                if (!TextUtils.isEmpty(response)) {
                    // Every row up to the batch's highest id is removed; lastSavedId moves only
                    // when that removal succeeds, and saveAndUpload's backlog is measured from it.
                    if (db.deleteUpTo(lastId)) {
                        lastSavedId = lastId;
                    }
                }
                handleUploadResponse(response);
            }
        }
    }

    /**
     * Debug-only path: posts the event as plain JSON to the track-name URL, without encryption or
     * database storage; failures are only printed.
     */
    private class SendEventTask implements Runnable {
        private UploadEvent event;

        SendEventTask(UploadEvent event) {
            this.event = event;
        }

        @Override
        public void run() {
            try {
                HttpClient.postJson(traceConfig.getTrackNameUrl(), new Gson().toJson(event), traceConfig.getEnvironment());
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    public boolean isDevDebugEnabled() {
        return devDebugEnabled;
    }

    public boolean isUploadDebug() {
        return uploadDebug;
    }

    public Context getContext() {
        return context;
    }

    /**
     * With the config ready, events are matched at once and any exception is swallowed; otherwise
     * the event is buffered (up to 150) for setConfigModel to replay.
     */
    private void handleEvent(Event event) {
        if (configModel != null && configReady) {
            try {
                processEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            addPendingEvent(event);
            TraceLog.e("XmTraceApi", "配置文件还未就绪-----viewId：" + event.getViewId());
            if (event.getEventType() == 1) {
                ConfigModel.ExposureEvent exposureEvent = event.exposureEvent;
            }
            Map<String, String> logTag = event.logTag;
        }
    }

    /**
     * Builds at most one UploadEvent from a raw event according to its type: 0 view click, 1
     * exposure, 2 scroll, 3 dialog action, 4 dialog view. Only events matched in the config
     * produce an upload. It is synchronized with setConfigModel, so the model cannot be swapped
     * during a match.
     */
    private synchronized void processEvent(Event event) throws Exception {
        event.setCid(traceConfig.getCid());
        UploadEvent uploadEvent = null;
        if (event.getEventType() == 0) {
            event.findViewTraceConfigAndPackData(configModel);
            // Diagnostics: a tagged click with no matching config entry is reported as "find_null"
            // with the current config version, and a matched one as "realEvent".
            if (event.logTag != null && event.trackEvent == null) {
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<String, String> entry : event.logTag.entrySet()) {
                    map.put(entry.getKey(), entry.getValue());
                }
                map.put("step", "find_null " + traceConfig.getVersionInfo());
                map.put("viewId", event.getViewId());
                map.put("time", "" + ServerTimeSync.getServerTime());
                traceConfig.getEnvironment().statistic("clickEvent", "click", map);
            }
            if (event.trackEvent == null) {
                return;
            }
            uploadEvent = new UploadEvent(event.trackEvent.name, event.getClientTime(), event.trackEvent.dataId, event.trackEvent.metaId, event.getProperties(), false, appStartTime, event.greses, event.getSeq(), event.getCid());
            if (event.logTag != null) {
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<String, String> entry : event.logTag.entrySet()) {
                    map.put(entry.getKey(), entry.getValue());
                }
                map.put("step", "realEvent");
                map.put("viewId", event.getViewId());
                map.put("time", "" + ServerTimeSync.getServerTime());
                traceConfig.getEnvironment().statistic("clickEvent", "click", map);
            }
        } else if (event.getEventType() == 1) {
            // A page exposure whose data provider has nothing yet is cached and the periodic timer
            // started, so the page can be reported once its data arrives.
            if (event.exposureEvent.isShowPage()) {
                AutoTraceHelper.IDataProvider provider = event.getDataProvider();
                if (provider != null && event.getPageAppendData() == null && event.exposureEvent.isShowPage()) {
                    Object data = provider.getData();
                    if (data != null) {
                        event.setPageAppendData(data);
                    } else {
                        // page data not ready yet, report it later from the timer
                        cachePageEvent(event);
                        startConfigTimer();
                    }
                }
            } else {
                // Any other exposure first completes the cached page event for the same page
                // object, attaching whatever data the provider now has, so the page is reported
                // before its content.
                Event pageEvent = removePageEvent(event.getPageObjStringValue());
                if (pageEvent != null) {
                    AutoTraceHelper.IDataProvider provider = pageEvent.getDataProvider();
                    if (provider != null && pageEvent.getPageAppendData() == null) {
                        Object data = provider.getData();
                        if (data != null) {
                            pageEvent.setPageAppendData(data);
                        }
                    }
                    reportPageExposure(pageEvent);
                }
            }
            event.findPageEventConfigAndParseValue(configModel);
            // Exposures that the config marks as waiting are not uploaded here.
            if (event.exposureEvent.isNeedWaiting()) {
                return;
            }
            if (event.exposureEvent == null || event.exposureEvent.name == null) {
                return;
            }
            // With no attributes to fill and a data provider present, any cached event for this
            // page is dropped.
            if ((event.exposureEvent.attrs == null || event.exposureEvent.attrs.size() <= 0)
                    && event.getDataProvider() != null) {
                removePageEvent(event.getPageObjStringValue());
            }
            uploadEvent = new UploadEvent(event.exposureEvent.name, event.getClientTime(), event.exposureEvent.dataId, event.exposureEvent.metaId, event.getProperties(), false, appStartTime, event.greses, event.getSeq(), event.getCid());
        } else if (event.getEventType() == 2) {
            event.findAndParseScrollEvent(configModel);
            if (event.trackEvent != null) {
                uploadEvent = new UploadEvent(event.trackEvent.name, event.getClientTime(), event.trackEvent.dataId, event.trackEvent.metaId, event.getProperties(), false, appStartTime, event.greses, event.getSeq(), event.getCid());
            }
        } else if (event.getEventType() == 3) {
            event.findAndParseDialogTraceEvent(configModel);
            if (event.trackEvent != null) {
                uploadEvent = new UploadEvent(event.trackEvent.name, event.getClientTime(), event.trackEvent.dataId, event.trackEvent.metaId, event.getProperties(), false, appStartTime, event.greses, event.getSeq(), event.getCid());
            }
        } else if (event.getEventType() == 4) {
            event.findAndParseDialogViewEvent(configModel);
            if (event.dialogExposure != null) {
                uploadEvent = new UploadEvent(event.dialogExposure.name, event.getClientTime(), event.dialogExposure.dataId, event.dialogExposure.metaId, event.getProperties(), false, appStartTime, event.greses, event.getSeq(), event.getCid());
            }
        }
        if (uploadEvent != null) {
            saveAndUpload(uploadEvent);
        }
    }

    /**
     * After 5 s, message 50 uploads stored rows with no minimum count; nothing happens before init
     * finishes.
     */
    public void scheduleRefresh() {
        if (traceHandler != null && initialized.get()) {
            traceHandler.sendMessageDelayed(traceHandler.obtainMessage(50), 5 * 1000);
        }
    }

    /**
     * Looks up the page's exposure config, fills event.exposureEvent from it, and stores and
     * uploads the result only when it has a name.
     */
    private void reportPageExposure(Event event) throws Exception {
        ConfigModel.ExposureEvent expEvent = event.findPageConfig(configModel);
        if (expEvent != null) {
            event.parseWaitingPageEvent(expEvent);
            String eventName = event.exposureEvent.name;
            if (eventName != null) {
                saveAndUpload(new UploadEvent(eventName, event.getClientTime(), event.exposureEvent.dataId, event.exposureEvent.metaId, event.getProperties(), false, appStartTime, event.greses, event.getSeq(), event.getCid()));
            }
        }
    }

    /**
     * Buffered events are re-posted as message 4. When called from message 1 they run after that
     * message, on the same thread, by which time configReady is true. If tracing stops or the
     * handler is missing mid-loop, the method returns early: the buffer is not cleared and the
     * callback (code 3) is skipped.
     */
    public synchronized void setConfigModel(ConfigDataModel model) {
        this.configModel = model;
        if (pendingEvents != null && pendingEvents.size() > 0) {
            for (Event event : pendingEvents) {
                if (!shouldTrace() || getTraceHandler() == null) {
                    return;
                }
                getTraceHandler().sendMessage(traceHandler.obtainMessage(4, event));
            }
            pendingEvents.clear();
        }
        if (traceCallback != null) {
            traceCallback.onTraceEvent(3);
        }
    }

    /**
     * A non-empty version that differs from the stored one is saved and returns true. An identical
     * version returns true only when slot 0 of versionStates is 1 and no model is loaded. A null
     * or empty version returns false.
     */
    private synchronized boolean needUpdateConfig(ConfigInfo.VersionInfo info) {
        if (info != null && !TextUtils.isEmpty(info.versionValue)) {
            if (!info.equals(traceConfig.getVersionInfo())) {
                traceConfig.setVersionInfo(info);
                return true;
            }
            return versionStates.get(0) == 1 && configModel == null;
        }
        return false;
    }

    /**
     * Once 150 events are buffered, later ones are dropped.
     */
    private synchronized void addPendingEvent(Event event) {
        if (pendingEvents == null) {
            pendingEvents = new CopyOnWriteArrayList<>();
        }
        if (pendingEvents.size() >= 150) {
            return;
        }
        pendingEvents.add(event);
    }

    private void clearPendingEvents() {
        CopyOnWriteArrayList<Event> events = pendingEvents;
        if (events != null) {
            events.clear();
        }
    }

    /**
     * With no network, the failure is counted for back-off and nothing is downloaded; otherwise
     * ConfigDownloadTask is posted to the main thread.
     */
    private void downloadTraceConfig(ConfigInfo.VersionInfo info) {
        TraceLog.i("XmTraceApi", "下载配置文件开始 ----------");
        if (!CommonUtils.isNetworkAvailable(context)) {
            RetryBackoff.getInstance().increaseFailCount();
            return;
        }
        Handler handler = this.mainHandler;
        if (handler != null) {
            handler.post(new ConfigDownloadTask(this, info));
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void requestOsConfig(ConfigInfo.OsInfo... infos) {
        if (infos != null && infos.length > 0) {
            ConfigRequester.requestVersions(traceConfig.getVersion(), traceConfig.getDeviceId(), traceConfig.getConfigUrl(), Arrays.asList(infos));
            return;
        }
        RetryBackoff.getInstance().increaseFailCount();
    }

    public void logEvent(String type, String subType, Map<String, String> params) {
        reportStatistic(type, subType, new HashMap<String, Object>(params));
    }

    /**
     * 本地没有配置文件时，按上次保存的版本重新下载
     */
    void handleEmptyConfig(ConfigInfo.VersionInfo persistModel) {
        // A null model or an empty version is ignored.
        if (persistModel != null && !TextUtils.isEmpty(persistModel.versionValue)) {
            downloadTraceConfig(persistModel);
        }
    }

    /**
     * 进入首页后上传库中积存的事件
     */
    public void startTrace() {
        scheduleRefresh();
    }

    /**
     * Sends the same native version request as initTrace.
     */
    void retryConfig() {
        requestOsConfig(new ConfigInfo.OsInfo(ConfigInfo.TYPE_NATIVE, traceConfig.getVersion(), null));
    }

    public void reportStatistic(String type, String subType, Map<String, Object> map) {
        TraceConfig config = this.traceConfig;
        if (config != null) {
            config.getEnvironment().statistic(type, subType, map);
        }
    }

    public void reportParamError(Map<String, Object> map) {
        TraceConfig config = this.traceConfig;
        if (config != null) {
            config.getEnvironment().statistic("trace", "paramErr", map);
        }
    }

    /**
     * Unsupported types and the current type do nothing; a real change also clears every stored
     * row, so events recorded under the old type are never uploaded.
     */
    public void setServiceType(@TraceConfig.TraceService int serviceType) {
        TraceConfig config = this.traceConfig;
        if (config != null && config.isServiceSupported(serviceType) && serviceType != this.traceConfig.getServiceType()) {
            this.traceConfig.setServiceType(getContext(), serviceType);
            EventDatabase.getInstance(context).clear();
        }
    }

    /**
     * Route order: localOnly goes to workHandler only; upload debug also sends a plain copy; the
     * dev listener sees the event; non-default upload mode hands the JSON to the environment's
     * logger and stores nothing. In default mode the row is inserted, then a batch or single
     * upload is chosen from the backlog.
     */
    private synchronized void saveAndUpload(UploadEvent event) {
        String json = gson.toJson(event);
        if (localOnly) {
            workHandler.sendMessage(workHandler.obtainMessage(3, json));
            return;
        }
        if (uploadDebug) {
            sendDebugEvent(event);
        }
        if (devDebugEnabled && uploadListener != null) {
            uploadListener.onUploadEvent(event);
        }
        if (!traceConfig.isDefaultUpload()) {
            traceConfig.getEnvironment().log("vtTrack", event.serviceId, json);
            return;
        }
        // Only the first 10 events seen while the flag is on get the immediate-upload mark.
        if (traceConfig.isUploadAtOnceEnabled() && uploadAtOnceCount < 10) {
            uploadAtOnceCount++;
            event.setUploadAtOnce(true);
        }
        EventDatabase db = EventDatabase.getInstance(context);
        long id = db.insert(json);
        // With uploads sampled off, rows are still stored but nothing is sent.
        if (!TraceSampler.getInstance().isUploadEnabled()) {
            return;
        }
        // A failed insert is reported and sent alone with cursor 0, since there is no row to
        // delete afterwards.
        if (id < 0L) {
            Map<String, Object> map = new HashMap<>();
            map.put("step", "save_fail");
            map.put("viewId", "" + event.getDataId());
            map.put("time", "" + ServerTimeSync.getServerTime());
            traceConfig.getEnvironment().statistic("clickEvent", "click", map);
            resendEvent(0L, json);
        }
        // Backlog measured from the last uploaded id. Example with interval 30 and lastSavedId
        // 100: id 131 gives 31 ≥ 30, so a batch of up to 31 rows goes; id 110 marked
        // upload-at-once is sent alone as row 110.
        if (id >= 0L && lastSavedId > 0L) {
            if (id - lastSavedId >= traceConfig.getInterval()) {
                uploadBatch(true, (int) (id - lastSavedId));
            } else if (event.isUploadAtOnce()) {
                resendEvent(id, json);
            }
        } else {
            // Before any batch has succeeded, or after a failed insert, the row count stands in
            // for the backlog; the id ≥ 0 check keeps a failed insert from being resent twice.
            long count = db.count();
            if (count >= traceConfig.getInterval()) {
                uploadBatch(true, (int) count);
            } else if (event.isUploadAtOnce() && id >= 0L) {
                resendEvent(id, json);
            }
        }
    }

    // applies the switch, sampling and config version returned by the upload server
    private void handleUploadResponse(String response) {
        TraceLog.i("XMTraceApi", "上传数据回调： " + response);
        if (TextUtils.isEmpty(response)) {
            return;
        }
        try {
            // A missing "enable" or "sampling" key counts as on; sampling is decided from the
            // device id's hash, or 0 with no device id.
            JSONObject object = new JSONObject(response);
            Boolean enable;
            if (object.has("enable")) {
                enable = object.optBoolean("enable");
            } else {
                enable = null;
            }
            SampleTraceData sampleData;
            if (object.has("sampling")) {
                sampleData = new SampleTraceData(object.optJSONObject("sampling"), deviceId == null ? 0 : deviceId.hashCode());
            } else {
                sampleData = null;
            }
            boolean inSampling = sampleData == null ? true : sampleData.inSamplingRange;
            boolean enabled = enable == null ? true : enable;
            // Switch listeners are notified only on a real transition. The disable branch sets
            // sdkEnabled false but traceEnabled to "enable" itself: enable true with the device
            // out of sampling leaves traceEnabled true, yet shouldTrace is still false unless
            // localOnly.
            if (enabled && inSampling) {
                if (!traceEnabled || !traceConfig.isSdkEnabled()) {
                    traceConfig.setSdkEnabled(true);
                    notifySwitchChanged(true);
                }
                traceEnabled = true;
            } else {
                if (traceEnabled && traceConfig.isSdkEnabled()) {
                    traceConfig.setSdkEnabled(false);
                    notifySwitchChanged(false);
                }
                traceEnabled = enabled;
            }
            // A missing configVersion becomes "", which needUpdateConfig rejects, so no download
            // starts; a missing cid becomes 0.
            String configVersion = object.optString("configVersion");
            // A missing "pushSize" keeps the configured value.
            if (object.has("pushSize")) {
                traceConfig.setPushSize(object.optInt("pushSize"));
            }
            int cid = object.optInt("cid");
            ConfigInfo.VersionInfo info = new ConfigInfo.VersionInfo(null, configVersion, cid);
            if (needUpdateConfig(info)) {
                downloadTraceConfig(info);
            }
            // Buffered events are discarded once tracing is off, so they are not replayed later.
            if (!shouldTrace()) {
                clearPendingEvents();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Hands all stored rows to the host logger, empties the table, then records it in the
     * preference so message 51 is not sent again at start-up.
     */
    private void clearDbCache() throws Exception {
        EventDatabase db = EventDatabase.getInstance(context);
        uploadCachedEvents(db);
        db.clear();
        TraceConfig.saveBoolean(context, "clear_db_cache", true);
    }

    // hands the events stored in the database over to the host app's logger, 200 at a time
    private void uploadCachedEvents(EventDatabase db) {
        // Recurses while full pages come back. Example with 450 rows: pages of 200, 200 and 50;
        // the short last page stops it. An empty page or a failed delete also stops it.
        List<String> list = db.queryEvents(200);
        int size = list.size();
        if (size <= 0) {
            return;
        }
        Gson parser = new Gson();
        for (String json : list) {
            UploadEvent event = parser.fromJson(json, UploadEvent.class);
            traceConfig.getEnvironment().log("vtTrack", event.serviceId, json);
        }
        list.clear();
        if (!db.deleteOldest(size)) {
            return;
        }
        if (size >= 200) {
            uploadCachedEvents(db);
        }
    }

    /**
     * A fresh snapshot for each upload, taken on the uploading thread: device and network details,
     * config identity, screen size (getScreenSize returns width then height), coordinates, send
     * time and the environment's uid, ext and A/B values.
     */
    private Global buildGlobalInfo() {
        final Global global = new Global();
        final String carrier = DeviceInfo.getCarrierOperator(context);
        String network = DeviceInfo.getNetworkMode(context);
        final String imei = DeviceInfo.getImei(context);
        final String ip = DeviceInfo.getIp(context);
        final long time = ServerTimeSync.getServerTime();
        global.setDeviceName("android");
        global.setDeviceType(DeviceInfo.deviceType);
        global.setManufacturer(DeviceInfo.manufacturer);
        global.setOs(DeviceInfo.os);
        global.setMacAddress(DeviceInfo.macAddress);

        global.setVersion(traceConfig.getVersion());
        global.setDeviceId(getDeviceId());
        global.setChannel(traceConfig.getChannel());

        global.setCarrierOperator(carrier);
        global.setNetworkMode(network);
        global.setImei(imei);
        global.setIp(ip);

        int[] wh = DeviceInfo.getScreenSize(context);
        global.setWidth(wh[0]);
        global.setHeight(wh[1]);

        global.setLatitude(latitude);
        global.setLongitude(longitude);
        global.setClientSendTime(time);
        global.setUid(traceConfig.getEnvironment().getUid());
        global.setAppId(traceConfig.getAppKey());
        global.setExt(traceConfig.getEnvironment().getExt());
        if (traceConfig.getEnvironment() != null) {
            global.setClientAb(traceConfig.getEnvironment().getClientAb());
            global.setServerAb(traceConfig.getEnvironment().getServerAb());
        }
        return global;
    }

    /**
     * A later event for the same page object replaces the earlier one.
     */
    private void cachePageEvent(Event event) {
        if (event == null) return;
        pendingPageEvents.put(event.getPageObjStringValue(), event);
    }

    public Event removePageEvent(String pageObjStr) {
        return pendingPageEvents.remove(pageObjStr);
    }

    /**
     * Each cached page event is reported when it has no provider or its provider now returns data;
     * one still without data stays for the next call. Reports go through message 52, so matching
     * runs on the trace thread, and the concurrent map allows removal during this loop.
     */
    final void flushPendingPageEvents() {
        if (pendingPageEvents.size() == 0) return;

        for (Map.Entry<String, Event> item : pendingPageEvents.entrySet()) {
            Event event = item.getValue();
            AutoTraceHelper.IDataProvider provider = event.getDataProvider();
            if (provider == null) {
                dispatchEvent(event);
                removePageEvent(item.getKey());
                continue;
            }
            Object data = provider.getData();
            if (data != null) {
                event.setPageAppendData(data);
                dispatchEvent(event);
                removePageEvent(item.getKey());
            }
        }
    }

    /**
     * Without a trace handler the event is dropped.
     */
    private void dispatchEvent(Event event) {
        if (getTraceHandler() == null)
            return;
        getTraceHandler().sendMessage(getTraceHandler().obtainMessage(52, event));
    }


    /**
     * Listeners run on the main thread through StateChangeTask.
     */
    private void notifySwitchChanged(final boolean enabled) {
        mainHandler.post(new StateChangeTask(this, enabled));
    }

    private boolean isTraceOpen() {
        return traceConfig.getEnvironment().open();
    }

    /**
     * The preference is written only on a change, but enabling re-initialises the debug upload URL
     * on every call.
     */
    public void setUploadDebug(boolean enabled) {
        if (uploadDebug != enabled) {
            uploadDebug = enabled;
            TraceConfig.saveBoolean(context, "upload_debug", enabled);
        }
        if (enabled) {
            ConfigRequester.initDebugUpload(traceConfig.getDebugUploadUrl());
        }
    }

    /**
     * A null context is ignored; otherwise the React Native config manager and the trace config
     * both receive it.
     */
    public void attachContext(Context context) {
        if (context == null) {
            return;
        }
        RnConfigManager.getInstance().init(context);
        TraceConfig config = this.traceConfig;
        if (config != null) {
            config.attachContext(context);
        }
    }

    /**
     * The listener and the preference are updated only when the value actually changes.
     */
    public void setDevDebugEnabled(boolean enabled) {
        if (enabled != devDebugEnabled) {
            devDebugEnabled = enabled;
            DevDebugListener listener = devDebugListener;
            if (listener != null) {
                listener.onDevDebugChanged(enabled);
            }
            TraceConfig.saveBoolean(context, "dev_debug", enabled);
        }
    }

    /**
     * Only a FragmentActivity can host the settings dialog; other activities are ignored.
     */
    public void showTraceMenu(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        DialogFragment fragment = new TraceSettingDialog();
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        fragment.show(manager, "trace_menu_dialog");
    }

    public interface UploadListener {

        void onUploadEvent(UploadEvent event);

    }

    public interface DevDebugListener {

        void onDevDebugChanged(boolean devDebugEnabled);
    }

    public interface EventLogger {

        void log(String eventName, String pageName, String eventParams, int metaId);
    }

    /**
     * setConfigModel calls this with event id 3 after a model is installed.
     */
    public interface TraceCallback {
        void onTraceEvent(int eventId, Object... data);
    }

    /**
     * Process-wide failure counter for config requests, shared by the version query, the config
     * download and the connectivity receiver; the count drives the back-off delay.
     */
    static class RetryBackoff {
        static RetryBackoff instance = new RetryBackoff();
        Timer retryTimer;
        int retryReason = 0;
        private int failCount = 0;

        static RetryBackoff getInstance() {
            return instance;
        }

        // delay before the next config request, growing with the number of failures
        final long getBackoffMillis() {
            // Failures map to delays: 0 or fewer give 0, 1 gives 120000 ms (2 min), 2 gives 240000
            // ms, 3 gives 480000 ms, and 4 or more give 1200000 ms (20 min).
            int count = failCount;
            if (count <= 0) {
                return 0L;
            }
            if (count == 1) {
                return 120000L;
            }
            if (count == 2) {
                return 240000L;
            }
            if (count == 3) {
                return 480000L;
            }
            return 1200000L;
        }

        /**
         * Clears the failure count and cancels any pending retry timer.
         */
        void reset() {
            resetFailCount();
            Timer timer = retryTimer;
            if (timer != null) {
                timer.cancel();
                retryTimer = null;
            }
        }

        void resetFailCount() {
            failCount = 0;
        }

        int getFailCount() {
            return failCount;
        }

        /**
         * The reason is 1 for a failed version query and 2 for a failed config download;
         * RetryRunnable runs on the trace thread, and without a handler nothing is scheduled.
         */
        public void scheduleRetry(int reason) {
            retryReason = reason;
            if (TraceManager.getInstance().getTraceHandler() == null) {
                return;
            }
            TraceManager.getInstance().getTraceHandler().post(new RetryRunnable(this));
        }

        void increaseFailCount() {
            failCount++;
        }
    }

    /**
     * Runs on the event HandlerThread, so every case below runs in order and never overlaps
     * another.
     */
    class TraceHandler extends Handler {
        TraceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // Result of the initial config load. A non-model object still ends the loading
                // state, but handleEvent keeps buffering until a model is set, because it needs
                // both.
                case 1: {
                    Object obj = message.obj;
                    if (!(obj instanceof ConfigDataModel)) {
                        configReady = true;
                        return;
                    }
                    ConfigDataModel model = ((ConfigDataModel) obj).initLogicPages();
                    setConfigModel(model);
                    configReady = true;
                    break;
                }
                // Replaces the model without touching configReady.
                case 2: {
                    Object obj = message.obj;
                    if (!(obj instanceof ConfigDataModel)) {
                        return;
                    }
                    setConfigModel(((ConfigDataModel) obj).initLogicPages());
                    break;
                }
                case 4: {
                    Object obj = message.obj;
                    if (!(obj instanceof Event)) {
                        return;
                    }
                    handleEvent((Event) obj);
                    break;
                }
                case 5: {
                    Object obj = message.obj;
                    if (!(obj instanceof UploadEvent)) {
                        return;
                    }
                    saveAndUpload((UploadEvent) obj);
                    break;
                }
                // Periodic check: arg1 9 skips it; otherwise stored rows go out once 120000 ms
                // have passed since the last upload. Example: last upload at 1000000 ms and now
                // 1100000 ms is only 100000 ms, so nothing is sent.
                case 8:
                    if (message.arg1 != 9 && ServerTimeSync.getServerTime() - lastUploadTime >= 120000L
                            && EventDatabase.getInstance(context).count() > 0L) {
                        uploadBatch(false, 0);
                    }
                    break;
                // Code 0 saves the new version (native into the persisted trace config, React
                // Native into its manager) and resets the back-off. A native failure counts,
                // schedules a retry with reason 2 and, like any failure, is reported as a
                // statistic.
                case 48: {
                    Object obj = message.obj;
                    if (!(obj instanceof ConfigRequester.DownloadResult)) {
                        return;
                    }
                    ConfigRequester.DownloadResult result = (ConfigRequester.DownloadResult) obj;
                    if (result.code == 0) {
                        if (!result.isRn) {
                            traceConfig.updateVersionInfo(result.versionInfo);
                            traceConfig.saveVersionInfo(getContext(), result.versionInfo);
                        } else {
                            RnConfigManager.getInstance().saveConfigVersion(result.versionInfo);
                        }
                        RetryBackoff.getInstance().reset();
                        break;
                    }
                    if (!result.isRn) {
                        RetryBackoff.getInstance().increaseFailCount();
                        RetryBackoff.getInstance().scheduleRetry(2);
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("os", result.versionInfo.getBundle());
                    map.put("result", "" + result.code);
                    map.put("version", result.versionInfo.bundleVersion);
                    map.put("errMsg", result.errMsg);
                    traceConfig.getEnvironment().statistic("download", "traceConfig", map);
                    break;
                }
                // Payload is [success flag, requested OsInfo, VersionInfos]; any other length is
                // ignored. A failed native query counts a failure and retries with reason 1; only
                // a reply with data resets the back-off, before native entries may download and
                // React Native entries are forwarded.
                case 49: {
                    Object[] args = (Object[]) message.obj;
                    if (args.length != 3) {
                        return;
                    }
                    boolean success = (Boolean) args[0];
                    ConfigInfo.OsInfo osInfo = (ConfigInfo.OsInfo) args[1];
                    ConfigInfo.VersionInfos versionInfos = null;
                    if (success && args[2] != null) {
                        versionInfos = (ConfigInfo.VersionInfos) args[2];
                    }
                    if (!success && osInfo.type == ConfigInfo.TYPE_NATIVE) {
                        RetryBackoff.getInstance().increaseFailCount();
                        RetryBackoff.getInstance().scheduleRetry(1);
                    }
                    if (versionInfos == null || versionInfos.data == null) {
                        return;
                    }
                    RetryBackoff.getInstance().reset();
                    for (ConfigInfo.VersionInfo versionInfo : versionInfos.data) {
                        int type = versionInfo.type;
                        if (type == ConfigInfo.TYPE_NATIVE) {
                            versionStates.set(1, 2);
                            if (!TextUtils.isEmpty(versionInfo.versionValue) && needUpdateConfig(versionInfo)) {
                                downloadTraceConfig(versionInfo);
                            }
                            continue;
                        }
                        if (type == ConfigInfo.TYPE_RN) {
                            RnConfigManager.getInstance().updateConfigVersion(versionInfo.getBundle(), versionInfo);
                        }
                    }
                    RnConfigManager.getInstance().checkUpdate();
                    break;
                }
                // Unconditional batch upload, posted by scheduleRefresh.
                case 50:
                    uploadBatch(false, 0);
                    break;
                // Hands stored rows to the host logger once; errors are only printed.
                case 51:
                    try {
                        clearDbCache();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    break;
                // Page events released by flushPendingPageEvents are matched and uploaded here.
                case 52: {
                    Object obj = message.obj;
                    if (!(obj instanceof Event)) {
                        return;
                    }
                    try {
                        reportPageExposure((Event) obj);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Loaded on the first getInstance call, which creates the single manager.
     */
    private static class SingletonHolder {
        public static TraceManager instance = new TraceManager();
    }
}
