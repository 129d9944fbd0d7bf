/*
 * Holds at most one retry task and runs it when the network reconnects or on a repeating 30-second
 * main-thread timer. The singleton is built eagerly and registers its network listener in the
 * constructor. enqueueRetryTask stores a task only if none is waiting and restarts the timer;
 * consumeRetryTask removes the waiting task and runs it. clearRetryTask drops the waiting task and
 * stops the timer.
 */
package com.tencent.liteav.trtcvideocalldemo.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.LinkedList;
import java.util.Queue;

public class TrtcRetryUtil {
    private static final String TAG = "TRTCRetryUtil";

    private static TrtcRetryUtil sInstance;

    static {
        AppMethodBeat.i(16864);
        sInstance = new TrtcRetryUtil();
        AppMethodBeat.o(16864);
    }

    private Handler sRetryHandler;
    private Queue<Runnable> sRetryTaskQueue;

    private TrtcRetryUtil() {
        AppMethodBeat.i(16859);
        sRetryHandler = new Handler(Looper.getMainLooper());
        sRetryTaskQueue = new LinkedList<>();
        // Only reconnection matters here: onConnected drains the queue, and disconnection is
        // ignored.
        NetworkUtils.registerNetworkStatusChangedListener(new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                // not support.
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                AppMethodBeat.i(14884);
                Log.d(TAG, "onConnected, consumeRetryTask");
                consumeRetryTask();
                AppMethodBeat.o(14884);
            }
        });
        AppMethodBeat.o(16859);
    }

    private void consumeRetryTask() {
        AppMethodBeat.i(16862);
        if (sRetryTaskQueue.isEmpty()) {
            AppMethodBeat.o(16862);
            return;
        }
        // poll removes the task before it runs, so each task runs at most once; a task that fails
        // is logged, not queued again.
        Runnable task = sRetryTaskQueue.poll();
        try {
            task.run();
        } catch (Exception e) {
            Log.d(TAG, "consumeRetryTask failed. " + e.getMessage());
        }
        AppMethodBeat.o(16862);
    }

    public static TrtcRetryUtil getInstance() {
        return sInstance;
    }

    public void clearRetryTask() {
        AppMethodBeat.i(16861);
        sRetryTaskQueue.clear();
        sRetryHandler.removeCallbacksAndMessages(null);
        AppMethodBeat.o(16861);
    }

    public void enqueueRetryTask(Runnable task) {
        AppMethodBeat.i(16860);
        // Example: enqueueing A and then B before either runs keeps only A, and B is dropped.
        if (sRetryTaskQueue.isEmpty()) {
            sRetryTaskQueue.offer(task);
        }

        // Removing all callbacks first leaves a single timer. The runnable reposts itself every 30
        // s, even after the queue is empty, until clearRetryTask removes it.
        sRetryHandler.removeCallbacksAndMessages(null);
        sRetryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(16878);
                Log.d(TAG, "sRetryHandler.postDelayed, consumeRetryTask");
                consumeRetryTask();
                sRetryHandler.postDelayed(this, 30000);
                AppMethodBeat.o(16878);
            }
        }, 30000); // 如果30s后网络没有恢复，则重试该接口
        AppMethodBeat.o(16860);
    }
}
