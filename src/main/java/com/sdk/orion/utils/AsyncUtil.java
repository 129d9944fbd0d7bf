/*
 * Runs tasks on a shared cached worker pool or on the main thread.
 */
package com.sdk.orion.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程或主线程上执行任务
 */
public class AsyncUtil {

    /**
     * Idle threads are reused and new ones are created on demand with no upper bound, so a burst
     * of tasks may start many threads.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    /**
     * Bound to the main Looper when the class loads, so runOnUi reaches the main thread from any
     * caller thread.
     */
    private static final Handler UI = new Handler(Looper.getMainLooper());

    public static void runOnWorker(Runnable runnable) {
        WORKER.execute(runnable);
    }

    public static void runOnUi(Runnable runnable) {
        // post only queues the task, so it runs later even when called from the main thread.
        UI.post(runnable);
    }
}
