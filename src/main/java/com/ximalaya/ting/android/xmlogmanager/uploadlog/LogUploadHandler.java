/*
 * Queues log lines and uploads them one by one as gzipped, XOR-masked file posts. uploadSyncLog
 * passes each line to a cached pool, where a SyncLogTask puts it into a 150-entry blocking queue
 * and calls drainQueue. drainQueue schedules a QueueDrainTask on a lazily built single-thread
 * executor. Each drain task takes lines while the queue is non-empty, checks isUploadAllowed,
 * builds the payload and posts it through uploadBytes. The last attempt time, the server's delay
 * and the failure count, partly kept in the parent strategy, decide when later uploads may go.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.content.Context;

import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmlog.action.IUploadSyncLogHandler;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.httpclient.HttpClient;
import com.ximalaya.ting.httpclient.HttpClientConfig;
import com.ximalaya.ting.httpclient.HttpRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

public class LogUploadHandler extends UploadFailStrategy implements IUploadSyncLogHandler {
    private String uploadUrl;
    private ExecutorService syncExecutor;
    private ThreadPoolExecutor asyncExecutor;
    private UploadConfigProvider uploadConfig;
    private BlockingQueue<String> logQueue;
    /**
     * Seconds the server asked to wait, read from nextDelay on a successful response; it stays 0
     * until then, which leaves the decision to shouldUpload.
     */
    private int retryDelaySeconds;
    private Context context;
    public LogUploadHandler(Context context, UploadConfigProvider uploadConfig) {
        AppMethodBeat.i(506);
        this.uploadConfig=uploadConfig;
        this.uploadUrl=getBackupUploadUrl();
        syncExecutor = Executors.newCachedThreadPool();
        logQueue=new LinkedBlockingQueue<>(150);
        this.context = context;
        AppMethodBeat.o(506);
    }

    /**
     * 是否允许上传
     */
    private boolean isUploadAllowed() {
        AppMethodBeat.i(520);
        // Once an attempt has been made and the server sent a positive delay, the wait is timed
        // from that attempt. With waitInterval at T and a delay of 30, uploads resume once the
        // clock reaches T + 30000 ms.
        if(waitInterval>0&&retryDelaySeconds>0){
            long nextTime= waitInterval + retryDelaySeconds * 1000;
            long currentTime = System.currentTimeMillis();
            boolean result = nextTime - currentTime <= 0;
            AppMethodBeat.o(520);
            return result;
        }else{
            boolean shouldUpload = shouldUpload();
            AppMethodBeat.o(520);
            return shouldUpload;
        }
    }

    /**
     * Runs before every upload and re-initializes the shared HttpClient singleton, with the
     * provider's OkHttpClient when it gives one and a default config built from the context
     * otherwise.
     */
    private void initHttpClient(){
        AppMethodBeat.i(523);
        OkHttpClient okHttpClient=uploadConfig != null ? uploadConfig.getHttpClient():null;
        if (okHttpClient == null) {
            HttpClientConfig config = HttpClientConfig.createDefault(context);
            HttpClient.getInstance().init(config);
        } else {
            HttpClientConfig.Builder builder=new HttpClientConfig.Builder(context);
            builder.okHttpClient(okHttpClient);
            HttpClientConfig config = builder.build();
            HttpClient.getInstance().init(config);
        }
        AppMethodBeat.o(523);
    }

    private void drainQueue() {
        AppMethodBeat.i(518);
        // Lazy creation is checked twice, once outside and once inside the lock. The pool has at
        // most one thread, no core threads and an unbounded queue, so drain tasks run one after
        // another and the thread ends once idle.
        if (this.asyncExecutor == null) {
            synchronized(this) {
                if (this.asyncExecutor == null) {
                    this.asyncExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new UploadThreadFactory(this));
                }
            }
        }
        this.asyncExecutor.execute(new QueueDrainTask());
        AppMethodBeat.o(518);
    }

    /**
     * 上传同步日志
     * @param logData
     */
    @Override
    public void uploadSyncLog(String logData) {
        AppMethodBeat.i(513);
        submitSyncLog(logData);
        AppMethodBeat.o(513);
    }

    private void submitSyncLog(String logContent){
        AppMethodBeat.i(515);
        // Once the executor is shut down, every later call also lands here, so lines are dropped
        // from then on even if sync logging is enabled again.
        if(!XmLogger.enableSyncLog() || syncExecutor.isShutdown()) {
            syncExecutor.shutdown();
        }else{
            syncExecutor.submit(new SyncLogTask(logQueue,logContent));
        }
        AppMethodBeat.o(515);
    }

    private void uploadBytes(String logData,byte[] contentBytes){
        AppMethodBeat.i(528);
        try {
            initHttpClient();
            // Set before posting, so isUploadAllowed times the server delay from the start of this
            // attempt, whether it succeeds or fails.
            waitInterval = System.currentTimeMillis();
            resetNextTime();
            HttpRequest.Builder httpRequest = HttpClient.getInstance().url(getBackupUploadUrl());
            httpRequest.file("log", null, contentBytes);
            Response response = httpRequest.post();
            if (response != null && response.isSuccessful()) {
                failCount = 0;
                String result = response.body().string();
                JSONObject json = new JSONObject(result);
                // A missing nextDelay gives 0 and hands timing back to shouldUpload. If the body
                // is not JSON, the generic catch raises failCount to 1 even though the post
                // succeeded.
                retryDelaySeconds = json.optInt("nextDelay", 0);
            } else {
                if(XmLogger.enableAsyncLog()){
                    XmLogger.log(logData);
                }
                failCount++;
            }
        } catch (IOException e) {
            failCount++;
            e.printStackTrace();
        } catch (Exception e) {
            failCount++;
        }
        AppMethodBeat.o(528);
    }

    /**
     * Producer on the cached pool: blocks until the line fits into the shared queue, then
     * schedules a drain.
     */
    private class SyncLogTask implements Callable<Void> {
        private BlockingQueue<String> queue;
        private String logLine;
        public SyncLogTask(BlockingQueue<String> queue, String logLine) {
            this.queue = queue;
            this.logLine = logLine;
        }

        @Override
        public Void call() throws Exception {
            AppMethodBeat.i(841);
            Void result = this.callSync();
            AppMethodBeat.o(841);
            return result;
        }

        public Void callSync(){
            AppMethodBeat.i(837);
            // Loops until the put succeeds and ends early only when sync logging is disabled; any
            // other exception is swallowed and the put is tried again.
            while(true) {
                if(!XmLogger.enableSyncLog()){
                    break;
                }
                try {
                    this.queue.put(logLine);
                    LogUploadHandler.this.drainQueue();
                    break;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } catch (Exception e){
                }
            }
            AppMethodBeat.o(837);
            return null;
        }
    }


    private class QueueDrainTask implements Runnable {

        @Override
        public void run() {
            AppMethodBeat.i(1015);
            while(LogUploadHandler.this.logQueue.size() > 0) {
                try {
                    // When uploads are held back, only one line is taken and handed to the local
                    // logger, and the task ends; the other lines stay queued for the next drain.
                    if(!LogUploadHandler.this.isUploadAllowed()) {
                        String skippedLog=logQueue.take();
                        if (XmLogger.enableAsyncLog()) {
                            XmLogger.log(skippedLog);
                        }
                        AppMethodBeat.o(1015);
                        return;
                    }
                    String logData=logQueue.take();
                    Global globalConfig = null;
                    try {
                        globalConfig = LogUploadHandler.this.uploadConfig.getGlobalConfig();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String headerJson = null;
                    int headerLength = 0;
                    if (globalConfig != null) {
                        headerJson = globalConfig.createJsonStr();
                        try {
                            // The header's UTF-8 byte count becomes the two-byte prefix that
                            // splits header JSON from log text; a 7-byte header gives 7. Without a
                            // global config it stays 0 and only the log text is sent.
                            headerLength = (short) headerJson.getBytes("UTF-8").length;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    String jsonFilePart = headerJson != null ? headerJson + logData : logData;
                    byte[] payload = UploadUtils.buildPayload(jsonFilePart, (short) headerLength, "UTF-8");
                    // buildPayload gives null only for empty text; the task then stops and leaves
                    // any remaining lines queued.
                    if (payload != null) {
                        XorCipher.xorBytes(payload, XorCipher.KEY);
                        uploadBytes(logData, payload);
                    } else {
                        AppMethodBeat.o(1015);
                        return;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                }
            }
            AppMethodBeat.o(1015);
        }
    }
}
