/*
 * Uploads the app's log files to a server in size-limited batches on a dedicated handler thread.
 * Work reaches that thread as three messages: an explicit file list (what 8), a scan of the
 * process log directory (16) and a self-rescheduling periodic retry (17). doUpload builds one
 * multipart request, sends it synchronously, deletes the files the server reports as received, and
 * reads response headers that set the next allowed upload time, the retry period and logger
 * switches. The fields nextDelay and the inherited waitInterval and failCount carry those results
 * into the next gate check in shouldUpload2.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmlog.action.IUploadHandler;
import com.ximalaya.ting.android.xmlog.manager.FileUtil;
import com.ximalaya.ting.android.xmlog.manager.Util;
import com.ximalaya.ting.android.xmlog.manager.Xlog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Xlog log文件上传核心类
 */
public class LogUploader extends UploadFailStrategy implements IUploadHandler {

    private String logDir;
    private String cacheDir;
    private String uploadDir;
    private String fileDir;
    private Context context;
    private String processName;
    private UploadHandler handler;
    private UploadConfigProvider config;
    /**
     * Index at which a batch stops taking files; the file at exactly this index is never added and
     * marks where the next batch begins.
     */
    private static int maxFileCount = 10;//一次传10个
    /**
     * Any file larger than this is deleted without being uploaded.
     */
    private static final int maxFileSize = 160 * 1024;//单个文件传文件大小不能超过160K
    /**
     * Soft cap on the total bytes in one request; the first accepted file is always added even
     * when it alone exceeds this.
     */
    private static int maxBatchBytes = 55 * 1024;//总上传的大小，55k
    private static final int RETRY_FIXED_DELAY = 15 * 60 * 1000;  // 下次重试的时间间隔:15分钟
    private String uploadUrl;
    /**
     * Seconds the server asked us to wait after the last request, counted from waitInterval; 0
     * means no server-imposed wait.
     */
    private int nextDelay = 0;
    private int retryInterval = 0;
    private static UploadCallback uploadCallback;
    /**
     * Last constructed instance, used by the static randomDelay entry point.
     */
    private static LogUploader activeUploader;
    private boolean uploading = false;

    /**
     * Static hook that triggers a gated directory upload on the most recently constructed
     * uploader, and does nothing if none exists yet.
     */
    static void randomDelay() {
        if (activeUploader != null) {
            activeUploader.scheduleUpload();
        }
    }

    private void registerInstance() {
        activeUploader = this;
    }

    class UploadHandler extends Handler {

        public UploadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Upload the list passed through uploadFileList, starting at its first file.
                if (msg.what == 8) {
                    if (msg.obj != null) {
                        doUpload((List<File>) msg.obj, 0);
                    }
                } else if (msg.what == 16) {
                    // Upload whatever is currently in the log directory, if the gate allows.
                    uploadPendingFiles();
                } else if(msg.what == 17) {
                    //一定时间轮询一次，只保留本次。
                    //上次安排的时间重传上传一次
                    uploadPendingFiles();
                    //发送下次安排
                    if(retryInterval >= 60 * 1000)
                        handler.sendMessageDelayed(handler.obtainMessage(17), retryInterval);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // In debuggable builds an UnSupportOptionException with code 5 is rethrown as a
                // RuntimeException so it is not silently swallowed; all other failures are only
                // printed.
                if (e instanceof UnSupportOptionException && ((UnSupportOptionException) e).getCode() == 5) {
                    if (UploadUtils.isDebuggable(context)) {
                        throw new RuntimeException(e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Gate on the server-requested delay: with nextDelay 30 and the last request started at time T
     * ms, uploads are refused until T + 30000. With no delay recorded it falls back to the
     * inherited shouldUpload.
     */
    private boolean shouldUpload2() {
        if (nextDelay > 0 && waitInterval > 0) {
            return !(nextDelay * 1000 + waitInterval > System.currentTimeMillis());
        }
        return shouldUpload();
    }

    private void uploadPendingFiles() throws Exception {
        if (canUpdate()) {
            // Flushes buffered log data to disk first so the directory listing includes the latest
            // entries.
            XmLogger.manualFlushFile();
            List<File> pendingFiles = FileUtil.getAllFile(logDir);
            if (pendingFiles != null && pendingFiles.size() > 0) {
                doUpload(pendingFiles, 0);
            }
        }
    }

    public LogUploader(Context context, UploadConfigProvider config) {
        this.config = config;
        this.context = context;
        processName = Util.getProcessName(context);
        uploadUrl = getUploadUrl();
        String baseDir = getLogRootDir(context);
        // The cache, file and log directories are all the same path: the app's internal files
        // directory joined directly to the process name, so each process uploads only its own
        // logs.
        this.cacheDir = baseDir + "" + processName;
        this.fileDir = baseDir + "" + processName;
        this.logDir = baseDir + "" + processName;
        UploadUtils.initDebuggable(context);
        //注册Debuggable广播
        UploadReceiver uploadReceiver = new UploadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ximalaya.ting.android.XMLog");
        // Listens for the library's own broadcast action through UploadReceiver.
        context.registerReceiver(uploadReceiver, intentFilter);
        // Must run before setRetryInterval, which uses the handler to schedule the periodic retry.
        startUploadThread();
        registerInstance();
        // Arms the first periodic retry message 15 minutes from now.
        setRetryInterval(15 * 60 * 1000);
    }

    private OkHttpClient buildHttpClient() {
        // A client supplied by the config is copied with newBuilder so its own settings stay
        // untouched while the upload timeouts are applied to the copy.
        OkHttpClient client = config != null ? config.getHttpClient() : null;
        if (client != null) {
            client = client.newBuilder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        } else {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    private synchronized void startUploadThread() {
        HandlerThread thread = new HandlerThread("XmLog_upload_thread");
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
        // The handler is bound to this thread's looper, so every upload and network call runs off
        // the caller's thread, one at a time.
        this.handler = new UploadHandler(thread.getLooper());
    }

    /**
     * 上传失败检测
     */
    private void scheduleUpload() {
        // Posts a directory scan only when the server-requested delay has passed.
        if (!shouldUpload2()) return;
        if (handler == null) {
            startUploadThread();
        }
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(16));
        }
    }

    @Override
    public boolean canUpdate() {
        // Uploads also need a network connection; the periodic and directory paths both check this
        // first.
        return shouldUpload2() && UploadUtils.isNetworkAvailable(context);
    }

    @Override
    public String getCacheDir() {
        return this.cacheDir;
    }

    @Override
    public String getFileDir() {
        return this.fileDir;
    }

    @Override
    public String getUploadDir() {
        return uploadDir;
    }

    /**
     * 直接上传指定列表的文件
     */
    @Override
    public synchronized void uploadFileList(List<File> fileList) {
        // Null or empty lists and a missing config are ignored; doUpload later needs config for
        // the global parameters.
        if (null == fileList || fileList.size() <= 0)
            return;
        if (config == null){
            return;
        }

        if (handler == null) {
            startUploadThread();
        }
        // The list itself is passed as the message object, so callers should not change it until
        // it has been uploaded.
        handler.sendMessage(handler.obtainMessage(8, fileList));
    }


    private static String getLogRootDir(Context context)  {
        //手机内置存储
        return context.getFilesDir().getPath();
    }

    /**
     * 设置定时重传的间隔，0 表示取消定时重传
     */
    private void setRetryInterval(int delayInterval) {
        // Zero cancels the periodic retry but leaves retryInterval unchanged.
        if (delayInterval == 0) {
            handler.removeMessages(17);
            return;
        }
        // An unchanged period leaves the already scheduled message in place instead of pushing it
        // back.
        if (delayInterval==retryInterval) return;
        //移除上次未处理的
        handler.removeMessages(17);
        if (delayInterval < 60 * 1000) {
            // Periods under a minute are raised to one minute, e.g. 30000 becomes 60000.
            retryInterval = 60 * 1000;
        } else {
            retryInterval = delayInterval;
        }
        //发送下次安排
        if (retryInterval >= 60 * 1000)
            handler.sendMessageDelayed(handler.obtainMessage(17), retryInterval);
    }

    /**
     * 开始上传日志文件
     */
    private void doUpload(List<File> fileList, int beginIndex) throws Exception {
        //配置了不发送则不上传
        if(XmLogger.isNotSend()) {
            return;
        }
        // The callback receives the whole list before any filtering, not only the files that end
        // up in this batch.
        if(uploadCallback != null) {
            uploadCallback.onPreUpload(fileList);
        }
        int nextBegin = beginIndex;
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/octet-stream");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        int count = 0;
        long fileLength = 0;
        long realUploadLength = 0;
        // Example with files of 30K, 20K and 10K: the first is taken, 20K + 30K = 50K is under 55K
        // so the second is taken, 10K + 50K = 60K is not, giving 50K uploaded and 10K reported as
        // pending.
        for (int i = beginIndex; i < fileList.size(); i++) {
            File file = fileList.get(i);
            if (file.exists()) {
                if (!file.isFile()) {
                    continue;
                }
            } else {
                continue;
            }
            // Counts every existing file, uploaded or not, so pending can tell the server how much
            // is left.
            fileLength += file.length();
            if (i == maxFileCount) {
                nextBegin = maxFileCount;
                //文件太多了😳
            } else if (file.length() > maxFileSize) {
                //文件太大了，可能出现问题
                file.delete();
            } else if (file.length() + realUploadLength < maxBatchBytes || count < 1) {
                RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, file);
                builder.addFormDataPart("file", file.getName(), body);
                realUploadLength += file.length();
                count++;
                nextBegin++;
            }
        }
        // No request is sent when nothing fit into the batch.
        if(count == 0) return;
        Global global = config.getGlobalConfig();
        if (null == global) return;
        // Each check is run before the global parameters are serialized to JSON.
        global.checkAppId();
        global.checkDeviceId();
        global.checkVersion();
        global.checkChannel();
        String param = global.createJsonStr();
        if (!TextUtils.isEmpty(param)) {
            param = XorCipher.xorString(param, XorCipher.KEY);
            // The JSON is XOR-encoded and then converted with ISO-8859-1, which maps each char of
            // the encoded string to one byte.
            builder.addFormDataPart("", null, RequestBody.create(null, param.getBytes("ISO-8859-1")));
        }
        //额外参数 未下次请求做参考
        long pendinglen = fileLength - realUploadLength;
        //文件超过总大小 传0
        if (pendinglen <= 0) {
            pendinglen = 0;
        }
        // Bytes left over after this batch; zero when everything fit.
        builder.addFormDataPart("pending", pendinglen + "");
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder().url(getUploadUrl())
                .header("Content-Type", "text/html; charset=utf-8;")
                .post(requestBody)
                .build();
        boolean needCheckLogDir = false;
        try {
            resetNextTime();//上传前 重置
            OkHttpClient client = buildHttpClient();
            // Stamps the request start time that shouldUpload2 adds nextDelay to.
            waitInterval = System.currentTimeMillis();
            // Runs synchronously, blocking the upload thread until the server answers or a timeout
            // hits.
            Response response = client.newCall(request).execute();
            // A header value of exactly "true" stops further sending until a later response clears
            // it, since doUpload returns early while the flag is set.
            if ("true".equals(response.header("", null))) {
                XmLogger.setNotSend(true);
            } else {
                XmLogger.setNotSend(false);
            }
            //设置服务器配置开关
            String switchState = response.header(UploadFailStrategy.xlogSwitchHeader, null);
            if (!TextUtils.isEmpty(switchState)) {
                this.switchState = switchState;
            }
            //设置类型过滤器
            String typeFilters = response.header("", null);
            // A comma-separated list of log types to stop recording; the literal "__null__" means
            // leave the current filter as it is.
            if(typeFilters != null && !"__null__".equals(typeFilters)) {
                XmLogger.setCloseTypes(Arrays.asList(typeFilters.split(",")));
            }
            //获取服务器请求下次时间
            String timeString = response.header("xlog.nextDelay", null);
            if (null != timeString) {
                try {
                    // A non-numeric value is ignored and the previous nextDelay is kept.
                    nextDelay = Integer.valueOf(timeString);
                } catch (Exception e) {
                }
            }
            String retryStr = response.header("", null);
            // Without the retry header the period falls back to 15 minutes; otherwise the value is
            // read as seconds and raised to at least 60.
            if (null == retryStr) {
                //设置下次重试时间15分钟
                setRetryInterval(RETRY_FIXED_DELAY);
            } else {
                try {
                    int retryInterval = Integer.valueOf(retryStr) * 1000;
                    if(retryInterval < 60 * 1000){
                        retryInterval = 60 * 1000;
                    }
                    setRetryInterval(retryInterval);
                } catch (Exception e) {
                }
            }
            if (response.isSuccessful()) {
                // A successful response clears the failure count.
                failCount = 0;//重置
                String res = response.body().string();
                JSONObject jsonObject = new JSONObject(res);
                // The msg field lists the names of the files the server accepted, separated by
                // commas; only those files are deleted.
                String success = jsonObject.getString("msg");
                //如果没读到头文件设置nextDelay
                if (nextDelay <= 0) {
                    // Falls back to a delay from the body only when no header supplied one.
                    nextDelay = jsonObject.optInt("nextDelay",0);
                }
                String[] successList = success.split(",");
                for (String name : successList) {
                    for (File file : fileList) {
                        if (name.equals(file.getName()) && file.exists()) {
                            file.delete();
                            break;
                        }
                    }
                }
                // Sends the next batch right away in the same thread, but only when the server
                // asked for no delay.
                if (nextBegin < fileList.size() && nextBegin > 0 && nextDelay <= 0) {
                    doUpload(fileList, nextBegin);
                }
                //间隔过短时延长
                if (nextDelay > 0 && nextDelay < 10) {
                    // Delays under 10 seconds are stretched, e.g. 3 becomes 3 + 10 + 3 = 16.
                    nextDelay = nextDelay + 10 + nextDelay;
                }
            } else {
                needCheckLogDir = true;
                nextDelay = 0;//重置
                failCount++;
            }
        } catch (UnSupportOptionException t) {
            if(UploadUtils.isDebuggable(context)) {
                // Outside debuggable builds this exception ends the upload without counting a
                // failure or checking the log directory.
                throw t;
            }
            return;
        } catch (IOException e) {
            needCheckLogDir = true;
            nextDelay = 0;//重置
            failCount++;
        } catch (Exception e) {
            needCheckLogDir = true;
            nextDelay = 0;//重置
            failCount++;
            if (e instanceof UnSupportOptionException) {
                throw e;
            }
        } finally {
            //上传失败时检查日志目录
            if (needCheckLogDir) {
                // After a failed request or exception, checks the log directory.
                Xlog.checkLogDir();
            }
        }
    }

}
