/*
 * Watches one log directory for files closed after writing and answers each with a delayed flush
 * and upload on its own HandlerThread. asyncFlush keeps only one pending flushTask, moving it
 * earlier when a sooner time is asked for. The task flushes synchronously, then hands every file
 * in the directory to the configured IUploadHandler when that handler is set and canUpdate is
 * true.
 */
package com.ximalaya.ting.android.xmlog.manager;

import android.content.Context;
import android.os.FileObserver;
import android.os.Handler;
import android.os.HandlerThread;

import com.ximalaya.ting.android.xmlog.action.IUploadHandler;

import java.io.File;
import java.util.List;

/**
 * 监听日志目录：日志引擎写完一个文件后，延时刷盘并把目录下的文件交给上传处理者
 */
public class LogFileObserver extends FileObserver {
    private final String path;
    private final XmLogConfig config;
    private final Handler handler;
    /**
     * Due time of the pending flush in epoch millis, or 0 when none is queued.
     */
    private long scheduledAt;
    private final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            // Cleared first, so a request made while this runs schedules a new flush.
            scheduledAt = 0;
            Log.appenderFlush(true);
            IUploadHandler uploadHandler = config.getUploadHandler();
            if (uploadHandler == null || !uploadHandler.canUpdate()) {
                return;
            }
            List<File> files = FileUtil.getAllFile(path);
            if (!files.isEmpty()) {
                uploadHandler.uploadFileList(files);
            }
        }
    };

    public LogFileObserver(Context context, String path, XmLogConfig config) {
        super(path, FileObserver.CLOSE_WRITE);
        this.path = path;
        this.config = config;
        HandlerThread thread = new HandlerThread("xmlog_flush_thread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public void onEvent(int event, String fileName) {
        if (event == FileObserver.CLOSE_WRITE) {
            asyncFlush(20000);
        }
    }

    /**
     * 一次只排一个刷盘任务；更早的请求提前已排的任务
     */
    public synchronized void asyncFlush(long delayMillis) {
        long at = System.currentTimeMillis() + delayMillis;
        // Example: a flush is due at 100 s and a call comes at 90 s with a 20 s delay, giving 110
        // s, so the call is dropped. With a 0 delay it gives 90 s, which replaces the queued task.
        if (scheduledAt != 0 && scheduledAt <= at) {
            return;
        }
        scheduledAt = at;
        handler.removeCallbacks(flushTask);
        handler.postDelayed(flushTask, delayMillis);
    }
}
