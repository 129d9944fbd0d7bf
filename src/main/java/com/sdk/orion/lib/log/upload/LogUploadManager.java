/*
 * Holds the process-wide log upload settings and schedules uploads. Callers set up the shared
 * instance through chained setters. setLogEnable copies the enable flag and a fresh log file path
 * into Constant, where UploadService reads them later. startUploadLog posts a message to a handler
 * on the main looper, and that handler starts UploadService. The log directory is resolved and
 * cached on the first getLogDir call, so setContext must come before that call for the context to
 * matter.
 */
package com.sdk.orion.lib.log.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.sdk.orion.lib.log.upload.utils.LogFileNameUtils;
import com.sdk.orion.lib.log.upload.utils.LogFileUtil;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;

public class LogUploadManager {

    public static LogUploadManager slogUploadManager;
    private String mOvsClientId = "default";
    public Context mContext;
    public static LogUploadManager.MainHandler sMainHandler;
    public static String LOG_PATH_DEFAULT;
    private boolean isEnable4gUpload;
    private String logDir;
    private String logProfix;
    private String logSystemMsg;
    private SystemMsgListener systemMsgListener;
    private boolean logEnable;

    static {
        AppMethodBeat.i(68409);
        // Built during class initialization on the main looper, so handleMessage always runs on
        // the main thread, whichever thread posts.
        sMainHandler = new LogUploadManager.MainHandler(Looper.getMainLooper());

        LOG_PATH_DEFAULT = "/sdcard/xiaobao/log";
        AppMethodBeat.o(68409);
    }

    private LogUploadManager() {
    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static LogUploadManager getInstance() {
        AppMethodBeat.i(68363);
        if (slogUploadManager == null) {
            slogUploadManager = new LogUploadManager();
        }

        LogUploadManager result = slogUploadManager;
        AppMethodBeat.o(68363);
        return result;
    }

    public Context getContext() {
        AppMethodBeat.i(68373);
        // Falls back to the application context when no context was set.
        Context result = this.mContext == null ? BaseApp.getAppContext() : this.mContext;
        AppMethodBeat.o(68373);
        return result;
    }

    public String getLogDir() {
        AppMethodBeat.i(68379);
        // Resolved only once, so later calls return the cached path even if the context changes. A
        // null cache directory falls back to LOG_PATH_DEFAULT, which UploadService compares
        // against.
        if (TextUtils.isEmpty(logDir)) {
            File file = LogFileUtil.getDirCache(getContext());
            logDir = file == null ? LOG_PATH_DEFAULT : file.getAbsolutePath();
        }

        String result = logDir;
        AppMethodBeat.o(68379);
        return result;
    }

    public String getLogProfix() {
        return this.logProfix == null ? "xiaobao_" : this.logProfix;
    }

    public String getLogSystemMsg() {
        AppMethodBeat.i(68395);
        String msg = "";
        if (this.systemMsgListener != null) {
            msg = this.systemMsgListener.getSystemMsg();
        }

        AppMethodBeat.o(68395);
        return msg;
    }

    public String getOvsClientId() {
        // A null passed to setOvsClientId reads back as an empty string, which leaves an empty
        // folder segment in remote paths.
        return this.mOvsClientId != null ? this.mOvsClientId : "";
    }

    public boolean isEnable4gUpload() {
        return this.isEnable4gUpload;
    }

    public boolean isLogEnable() {
        return this.logEnable;
    }

    public LogUploadManager setContext(Context context) {
        this.mContext = context;
        return this;
    }

    public LogUploadManager setEnable4gUpload(boolean enable4g) {
        this.isEnable4gUpload = enable4g;
        return this;
    }

    public LogUploadManager setLogEnable(boolean logEnable) {
        AppMethodBeat.i(68404);
        this.logEnable = logEnable;
        // UploadService.onHandleIntent reads this flag and the path of the file to compress from
        // Constant. Each call points Constant at a newly generated file name under getLogDir.
        Constant.setLogEnable(logEnable);
        Constant.setLogFilePath((new File(getLogDir(), LogFileNameUtils.generateFileName()))
                .getAbsolutePath());
        AppMethodBeat.o(68404);
        return this;
    }

    public LogUploadManager setLogProfix(String logProfix) {
        this.logProfix = logProfix;
        return this;
    }

    public LogUploadManager setLogSystemMsg(SystemMsgListener l) {
        this.systemMsgListener = l;
        return this;
    }

    public LogUploadManager setOvsClientId(String s) {
        this.mOvsClientId = s;
        return this;
    }

    public void startUploadLog(int delay) {
        AppMethodBeat.i(68406);
        // Removing any pending message first keeps at most one upload queued and restarts its
        // timer. For example, two calls two minutes apart, both with delay 0, give one upload five
        // minutes after the second call.
        sMainHandler.removeMessages(UploadService.MSG_WHAT);
        Message msg = Message.obtain();
        msg.what = UploadService.MSG_WHAT;
        msg.obj = "";
        // delay only picks between two waits: 0 schedules the message after UPLOAD_DELAY (five
        // minutes), and any other value sends it at once.
        sMainHandler.sendMessageDelayed(msg, delay == 0 ? (long) UploadService.UPLOAD_DELAY : 0L);
        AppMethodBeat.o(68406);
    }

    public static class MainHandler extends Handler {
        public MainHandler(Looper looper) {
            super(looper);
        }

        public void handleMessage(Message msg) {
            AppMethodBeat.i(68080);
            super.handleMessage(msg);
            // startUploadLog sets obj to an empty string, and that string is passed on as the
            // service's FROM extra.
            if (msg.what == UploadService.MSG_WHAT) {
                UploadService.startUpload(getInstance().getContext(), msg.obj.toString());
            }

            AppMethodBeat.o(68080);
        }
    }

    public interface SystemMsgListener {
        String getSystemMsg();
    }
}
