/*
 * Static logging facade that formats each record as an "&&"-joined key=value header followed by a
 * JSON or raw payload, then writes it to a log file through Log/Xlog or hands it to a sync upload
 * handler. init must run first: it stores the config, opens Xlog with its cache and log
 * directories, installs Xlog as Log's implementation and starts a LogFileObserver on the log path.
 * The log methods go through asyncLog, which drops oversized or closed-type records and writes via
 * Log.d when file writing is enabled. The syncLog methods go through inSyncLog, which prefers the
 * upload handler and otherwise falls back to file writing.
 */
package com.ximalaya.ting.android.xmlog;

import android.content.Context;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmlog.action.ILogLibLoader;
import com.ximalaya.ting.android.xmlog.action.IUploadHandler;
import com.ximalaya.ting.android.xmlog.action.IUploadSyncLogHandler;
import com.ximalaya.ting.android.xmlog.manager.Log;
import com.ximalaya.ting.android.xmlog.manager.LogFileObserver;
import com.ximalaya.ting.android.xmlog.manager.Util;
import com.ximalaya.ting.android.xmlog.manager.Xlog;
import com.ximalaya.ting.android.xmlog.manager.XmLogConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 日志管理类
 */
public class XmLogger {

    /**
     * Created only by init; while it is null, asyncFlush and manualFlushFile do nothing.
     */
    private static LogFileObserver logFileObserver;
    /**
     * Default config until init replaces the whole object, so settings made through enableLog,
     * setUploadHandler and the like before init are lost once init runs.
     */
    private static XmLogConfig config = new XmLogConfig.Builder().build();
    /**
     * Records whose type is in this list are dropped by both the async and the sync route; null
     * means no type is closed. setCloseTypes stores the caller's list reference as is.
     */
    private static List<String> closeTypes;
    /**
     * Fixed when the class loads; every Builder header appends it as sId, so all records from one
     * process run share the value.
     */
    private static long sessionId = System.currentTimeMillis();
    /**
     * 50 * 1024 = 51200, compared with String.length(), so the limit counts chars rather than
     * bytes.
     */
    private static int MAX_LOG_LENGTH = 50 * 1024;
    /**
     * When true and a sync upload handler is set, inSyncLog discards the record outright instead
     * of falling back to file writing.
     */
    private static boolean notSend = false;
    /**
     * Set by the first init call that passes its null checks and never cleared, so each later init
     * call returns without effect.
     */
    private static AtomicBoolean initing = new AtomicBoolean(false);

    private static void asyncFlush() {
        AppMethodBeat.i(20357);
        if (logFileObserver != null) {
            // Called at the end of init; passes 20000 to the observer, where manualFlushFile
            // passes 0.
            logFileObserver.asyncFlush(20000);
        }
        AppMethodBeat.o(20357);
    }

    private static void asyncLog(String type, String subType, String input) {
        AppMethodBeat.i(20378);
        // The size check runs before the closed-type check. For example, a 60000-char input
        // exceeds 51200, so a small ctrace/xlog_bigMsg record carrying type, subType and length
        // "60000" is logged in its place; that record goes through these checks itself.
        if (input != null && input.length() > MAX_LOG_LENGTH) {
            log(Builder.buildLog("ctrace", "xlog_bigMsg").
                    putString("type", type).
                    putString("subType", subType).
                    putString("length", input.length() + ""));
            AppMethodBeat.o(20378);
            return;
        }
        if (isCloseType(type)) {
            AppMethodBeat.o(20378);
            return;
        }
        asyncLog(input);
        AppMethodBeat.o(20378);
    }

    /**
     * Closing the appender does not reset initing, so a later init call cannot reopen logging.
     */
    public static void destroy() {
        AppMethodBeat.i(20466);
        Log.appenderClose();
        AppMethodBeat.o(20466);
    }

    public static boolean enableAsyncLog() {
        AppMethodBeat.i(20407);
        // Reports the file-writing flag, which is what gates asyncLog.
        boolean isEnable = config.isWritFileEnable();
        AppMethodBeat.o(20407);
        return isEnable;
    }

    public static void enableLog(boolean isEnable) {
        AppMethodBeat.i(20401);
        config.setWritFileEnable(isEnable);
        AppMethodBeat.o(20401);
    }

    public static void enableSyncLog(boolean isEnable) {
        AppMethodBeat.i(20404);
        config.setSyncEnable(isEnable);
        AppMethodBeat.o(20404);
    }

    public static void flush(boolean isSync) {
        AppMethodBeat.i(20468);
        // Flushes the Log appender directly with isSync passed through, unlike manualFlushFile,
        // which goes through the observer.
        Log.appenderFlush(isSync);
        AppMethodBeat.o(20468);
    }

    public static long getSessionId() {
        return sessionId;
    }

    public static void init(Context context, XmLogConfig config) {
        AppMethodBeat.i(20346);
        // Delegates with a null ILogLibLoader, which init hands on to Xlog.open.
        init(context, config, null);
        AppMethodBeat.o(20346);
    }

    private static void inSyncLog(String type, String subType, String input) {
        AppMethodBeat.i(20395);
        // Same filtering as the async variant, but the xlog_bigMsg replacement record is sent
        // through log(Builder), that is the async file path, not the sync path.
        if (input != null && input.length() > MAX_LOG_LENGTH) {
            log(Builder.buildLog("ctrace", "xlog_bigMsg")
                    .putString("type", type)
                    .putString("subType", subType)
                    .putString("length", input.length() + ""));
            AppMethodBeat.o(20395);
            return;
        }
        if (isCloseType(type)) {
            AppMethodBeat.o(20395);
            return;
        }
        inSyncLog(input);
        AppMethodBeat.o(20395);
    }

    public static boolean isCloseType(String type) {
        AppMethodBeat.i(20361);
        boolean result = false;
        // contains compares with equals, so matching is exact and case-sensitive.
        if (closeTypes != null && closeTypes.contains(type)) {
            result = true;
        }
        AppMethodBeat.o(20361);
        return result;
    }

    public static boolean isNotSend() {
        return notSend;
    }

    @Deprecated
    public static void log(String in) {
        AppMethodBeat.i(20369);
        if (in != null) {
            // Parses a prebuilt record. For example, "time=1&&type=play&&subType=start&&logStr={}"
            // splits into four parts, giving type "play" and subType "start"; the loop stops once
            // both are found, and only the first occurrence of each counts.
            String[] contentStr = in.split("&&");
            if (contentStr.length > 0) {
                String type = null;
                String subType = null;
                for (String str : contentStr) {
                    if (str != null) {
                        if (str.startsWith("type=") && type == null) {
                            type = str.substring("type=".length(), str.length());
                        } else if (str.startsWith("subType=") && subType == null) {
                            subType = str.substring("subType=".length());
                        }
                        if (type != null && subType != null) {
                            break;
                        }
                    }
                }
                // If either key is missing the record is silently dropped; otherwise the whole
                // original string is logged unchanged, with no newline added.
                if (type != null && subType != null) {
                    asyncLog(type, subType, in);
                }
            }
        }
        AppMethodBeat.o(20369);
    }

    /**
     * 异步处理
     */
    public static void log(XmLogger.Builder builder) {
        AppMethodBeat.i(20372);
        if (builder == null) {
            AppMethodBeat.o(20372);
            return;
        }
        // build() appends the payload and a newline to the builder's header, and that full string
        // is what gets logged.
        asyncLog(builder.getType(), builder.getSubType(), builder.build());
        AppMethodBeat.o(20372);
    }

    public static void log(String type, String subType, String content) {
        AppMethodBeat.i(20374);
        // Empty or null type or subType drops the record. If setContent rejects content, the
        // payload is the JSON of the empty map, "{}".
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(subType)) {
            AppMethodBeat.o(20374);
            return;
        }
        asyncLog(type, subType, XmLogger.Builder.buildLog(type, subType).setContent(content).build());
        AppMethodBeat.o(20374);
    }

    /**
     * 手动刷日志
     */
    public static void manualFlushFile() {
        AppMethodBeat.i(20471);
        // Passes 0 to the observer, where init's asyncFlush passes 20000.
        if (logFileObserver != null)
            logFileObserver.asyncFlush(0);
        AppMethodBeat.o(20471);
    }

    public static void setCloseTypes(List<String> closeTypes) {
        // Takes effect for all later records, including ones from the sync route.
        XmLogger.closeTypes = closeTypes;
    }

    public static void setNotSend(boolean notSend) {
        XmLogger.notSend = notSend;
    }

    public static void setUploadHandler(IUploadHandler handler) {
        AppMethodBeat.i(20462);
        config.setUploadHandler(handler);
        AppMethodBeat.o(20462);
    }

    public static void setUploadSyncLogHandler(IUploadSyncLogHandler uploadSyncLogHandler) {
        AppMethodBeat.i(20463);
        config.setUploadSyncLogHandler(uploadSyncLogHandler);
        AppMethodBeat.o(20463);
    }

    @Deprecated
    public static void syncLog(String in) {
        AppMethodBeat.i(20387);
        if (in != null) {
            // Same parsing as the deprecated log(String), but a record with both keys goes through
            // the sync route.
            String[] contentStr = in.split("&&");
            if (contentStr.length > 0) {
                String type = null;
                String subType = null;
                for (String s : contentStr) {
                    if (s != null) {
                        if (s.startsWith("type=") && type == null) {
                            type = s.substring("type=".length(), s.length());
                        } else if (s.startsWith("subType=") && subType == null) {
                            subType = s.substring("subType=".length());
                        }
                        if (type != null && subType != null) {
                            break;
                        }
                    }
                }
                if (type != null && subType != null) {
                    inSyncLog(type, subType, in);
                }
            }
        }
        AppMethodBeat.o(20387);
    }

    public static void syncLog(Builder builder) {
        AppMethodBeat.i(20388);
        if (builder == null) {
            AppMethodBeat.o(20388);
            return;
        }
        // A null builder is ignored; otherwise its type and subType drive the closed-type check in
        // inSyncLog.
        inSyncLog(builder.getType(), builder.getSubType(), builder.build());
        AppMethodBeat.o(20388);
    }

    public static void syncLog(String type, String subType, String content) {
        AppMethodBeat.i(20390);
        // Same shape as log(type, subType, content), routed through inSyncLog instead.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(subType)) {
            AppMethodBeat.o(20390);
            return;
        }
        inSyncLog(type, subType, XmLogger.Builder.buildLog(type, subType).setContent(content).build());
        AppMethodBeat.o(20390);
    }

    public static boolean enableSyncLog() {
        AppMethodBeat.i(20408);
        boolean result = config.isSyncEnable();
        AppMethodBeat.o(20408);
        return result;
    }

    public static void init(Context context, XmLogConfig config, ILogLibLoader logLibLoader) {
        AppMethodBeat.i(20356);
        // Returns before touching initing, so a call with a null argument does not block a later
        // valid init.
        if (context == null || config == null) {
            AppMethodBeat.o(20356);
            return;
        }
        // The lock makes the check and the set one step, so two racing callers cannot both
        // initialise.
        synchronized (XmLogger.class) {
            if (initing.get()) {
                AppMethodBeat.o(20356);
                return;
            }
            initing.set(true);
        }
        // Replaces the whole config object, so settings applied to the previous one are dropped.
        XmLogger.config = config;
        String processName = Util.getProcessName(context);
        // For a process named "p" the library log name is "xmlog_p".
        String libLogName = "xmlog_" + processName;
        String logPath; // xloggo/xlog_processName
        String cacheDir; // xlog_processName
        // The handler's directories are used only when a handler exists and both paths are
        // non-empty. Otherwise both sit under the app files directory, for example files/xlog_p
        // for the cache and files/xloggo/xlog_p for the logs.
        if (config.getUploadHandler() != null && !TextUtils.isEmpty(config.getUploadHandler().getCacheDir())
                && !TextUtils.isEmpty(config.getUploadHandler().getFileDir())) {
            cacheDir = config.getUploadHandler().getCacheDir();
            logPath = config.getUploadHandler().getFileDir();
        } else {
            cacheDir = context.getFilesDir().getPath() + "/xlog_" + processName;
            logPath = context.getFilesDir().getPath() + "/xloggo/xlog_" + processName;
        }
        // The public key is passed only when encryption is enabled; otherwise null is passed.
        Xlog.open(true, 0, 0, cacheDir, logPath, libLogName, config.isEncryptEnable() ? config.getPUB_KEY() : null, logLibLoader);
        Xlog.setConsoleLogOpen(false);
        // From here on Log.d in asyncLog and appenderFlush/appenderClose go to this Xlog instance.
        Log.setLogImp(new Xlog());
        Xlog.checkLogDir();
        // The observer watches the same logPath that Xlog writes to and receives the new config.
        logFileObserver = new LogFileObserver(context, logPath, config);
        logFileObserver.startWatching();
        asyncFlush();
        AppMethodBeat.o(20356);
    }

    private static void asyncLog(String in) {
        AppMethodBeat.i(20382);
        if (config.isWritFileEnable()) {
            // Writes with an empty tag; the record string already carries its own header.
            Log.d("", in);
        }
        AppMethodBeat.o(20382);
    }

    private static void inSyncLog(String in) {
        AppMethodBeat.i(20398);
        // Sync enabled with a handler: upload, or drop if notSend is set. Sync enabled without a
        // handler, or sync disabled: write to file only if file writing is enabled.
        if (config.isSyncEnable()) {
            if (config.getUploadSyncLogHandler() != null) {
                if (notSend) {
                    AppMethodBeat.o(20398);
                    return;
                }
                config.getUploadSyncLogHandler().uploadSyncLog(in);
            } else if (config.isWritFileEnable())
                asyncLog(in);
        } else if (config.isWritFileEnable()) {
            asyncLog(in);
        }
        AppMethodBeat.o(20398);
    }


    /**
     * Builds one record. For example, buildLog("play","start") starts the header
     * "time=<ms>&&type=play&&subType=start&&sId=<sessionId>&&logStr=", and build() appends the
     * payload and "\n".
     */
    public static class Builder {
        private String head;
        String type;
        String subType;
        /**
         * A HashMap, so keys in the JSON payload come out in hash order, not insertion order.
         */
        private Map<String, Object> content;
        /**
         * Raw payload accepted by setContent; when set, build() ignores the content map.
         */
        private String contentStr;

        private Builder(String type, String subType, Map<String, String> extra) {
            AppMethodBeat.i(20806);
            this.type = type;
            this.subType = subType;
            head = "time=" + System.currentTimeMillis() + "&&type=" + type + "&&subType=" + subType;
            // Extras follow subType in map iteration order and come before sId. Keys and values
            // are concatenated without escaping.
            if (extra != null && extra.size() > 0) {
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    head += "&&" + entry.getKey() + "=" + entry.getValue();
                }
            }
            //添加sessionId
            head += "&&" + "sId=" + sessionId;
            head += "&&logStr=";
            content = new HashMap<>();
            AppMethodBeat.o(20806);
        }

        /**
         * 构造日志builder
         */
        public static Builder buildLog(String type, String subType, Map<String, String> extra) {
            AppMethodBeat.i(20803);
            Builder builder = new Builder(type, subType, extra);
            AppMethodBeat.o(20803);
            return builder;
        }

        private void putObj(String key, Object value) {
            AppMethodBeat.i(20808);
            // A null key is ignored; a repeated key overwrites the earlier value.
            if (key == null) {
                AppMethodBeat.o(20808);
                return;
            }
            content.put(key, value);
            AppMethodBeat.o(20808);
        }

        public String build() {
            AppMethodBeat.i(20828);
            // Appends to the head field itself and returns it, so the returned string already
            // holds the full record.
            if (contentStr != null) {
                head += contentStr;
                head += "\n";
                AppMethodBeat.o(20828);
                return head;
            }
            // The map's values become JSON values; the typed put methods keep numbers and booleans
            // unquoted.
            JSONObject jsonObject = new JSONObject(content);
            head += jsonObject.toString();
            head += "\n";
            AppMethodBeat.o(20828);
            return head;
        }

        String getSubType() {
            return subType;
        }

        String getType() {
            return type;
        }

        public Builder put(String key, String value) {
            AppMethodBeat.i(20810);
            putObj(key, value);
            AppMethodBeat.o(20810);
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            AppMethodBeat.i(20821);
            putObj(key, value);
            AppMethodBeat.o(20821);
            return this;
        }

        public Builder putByte(String key, byte value) {
            AppMethodBeat.i(20823);
            putObj(key, value);
            AppMethodBeat.o(20823);
            return this;
        }

        public Builder putChar(String key, char value) {
            AppMethodBeat.i(20824);
            putObj(key, value);
            AppMethodBeat.o(20824);
            return this;
        }

        public Builder putDouble(String key, double value) {
            AppMethodBeat.i(20819);
            putObj(key, value);
            AppMethodBeat.o(20819);
            return this;
        }

        public Builder putFloat(String key, float value) {
            AppMethodBeat.i(20817);
            putObj(key, value);
            AppMethodBeat.o(20817);
            return this;
        }

        public Builder putInt(String key, int value) {
            AppMethodBeat.i(20813);
            putObj(key, value);
            AppMethodBeat.o(20813);
            return this;
        }

        public Builder putLong(String key, long value) {
            AppMethodBeat.i(20814);
            putObj(key, value);
            AppMethodBeat.o(20814);
            return this;
        }

        public Builder putObject(Map<String, Object> map) {
            AppMethodBeat.i(20825);
            if (map == null) {
                AppMethodBeat.o(20825);
                return this;
            }
            // Null keys are skipped and null values become "". Boxed primitives and strings are
            // kept as is, so JSON shows them by type; any other object is stored as its toString()
            // text.
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (entry.getKey() == null) {
                    continue;
                }
                if (entry.getValue() == null) {
                    content.put(entry.getKey(), "");
                    continue;
                }
                if (entry.getValue() instanceof Integer ||
                        entry.getValue() instanceof String ||
                        entry.getValue() instanceof Long ||
                        entry.getValue() instanceof Float ||
                        entry.getValue() instanceof Double ||
                        entry.getValue() instanceof Boolean ||
                        entry.getValue() instanceof Short ||
                        entry.getValue() instanceof Byte ||
                        entry.getValue() instanceof Character
                ) {
                    content.put(entry.getKey(), entry.getValue());
                } else {
                    content.put(entry.getKey(), entry.getValue().toString());
                }
            }
            AppMethodBeat.o(20825);
            return this;
        }

        public Builder putShort(String key, short value) {
            AppMethodBeat.i(20822);
            putObj(key, value);
            AppMethodBeat.o(20822);
            return this;
        }

        public Builder putString(String key, String value) {
            AppMethodBeat.i(20811);
            putObj(key, value);
            AppMethodBeat.o(20811);
            return this;
        }


        public Builder setContent(String content) {
            AppMethodBeat.i(20809);
            // Only checks the brackets at both ends; the text is not parsed. For example,
            // "{\"a\":1}" is accepted, while "hello" is ignored and the map JSON is used instead.
            // Content ending in "\n" still gets another newline from build().
            if (!TextUtils.isEmpty(content) &&
                    (
                            (content.startsWith("{") && (content.endsWith("}") || content.endsWith("}\n")))
                                    || (content.startsWith("[") && (content.endsWith("]") || content.endsWith("]\n")))
                    )) {
                contentStr = content;
            }
            AppMethodBeat.o(20809);
            return this;
        }

        /**
         * 构造日志builder
         */
        public static Builder buildLog(String type, String subType) {
            AppMethodBeat.i(20804);
            Builder builder = new Builder(type, subType, null);
            AppMethodBeat.o(20804);
            return builder;
        }


        public Builder put(Map<String, String> map) {
            AppMethodBeat.i(20827);
            if (map == null) {
                AppMethodBeat.o(20827);
                return this;
            }
            // Same null handling as putObject, with every value stored as a string.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey() == null) {
                    continue;
                }
                if (entry.getValue() == null) {
                    content.put(entry.getKey(), "");
                    continue;
                }
                content.put(entry.getKey(), entry.getValue());
            }
            AppMethodBeat.o(20827);
            return this;
        }
    }


}
