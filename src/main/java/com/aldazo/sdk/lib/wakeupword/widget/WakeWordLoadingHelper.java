/*
 * Runs a timed progress on the main thread. start resets the bar, shows its shade and posts step.
 * Each step adds STEP and posts itself again until 100, then finish hides the shade and onSuccess
 * fires. cancel and fail stop the loop and report onCancel or onFail. release clears the listener
 * first, so stopping then reports nothing. The running flag makes a step that was already queued
 * do nothing after a stop.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 音箱切换唤醒词期间的进度：显示进度条与它所在的遮罩（挡住页面操作），约 3 秒走完后
 * 通知 onSuccess；cancel 时停止并通知 onCancel，fail 时通知 onFail
 */
public class WakeWordLoadingHelper {
    /**
     * Starting from 0, 20 steps of 5 every 150 ms reach 100 after about 3000 ms.
     */
    private static final int STEP = 5;
    private static final long STEP_DELAY = 150;

    public interface WakeWordActionListener {
        void onSuccess();

        void onFail();

        void onCancel();
    }

    private final HorizontalProgressBar progressBar;
    /**
     * Uses the main looper, so steps and listener calls run on the UI thread whichever thread
     * calls start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WakeWordActionListener listener;
    private boolean running;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // With no bar, next is 100 at once, so the first step reports success after a single
            // delay.
            int next = progressBar == null ? 100 : progressBar.getProgress() + STEP;
            if (progressBar != null) {
                progressBar.setProgress(next);
            }
            if (next >= 100) {
                finish();
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                handler.postDelayed(this, STEP_DELAY);
            }
        }
    };

    public WakeWordLoadingHelper(Context context, HorizontalProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void setActionListener(WakeWordActionListener listener) {
        this.listener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        if (progressBar != null) {
            progressBar.setProgress(0);
            shade().setVisibility(View.VISIBLE);
        }
        // Removing before posting keeps a repeated start from running two loops at double speed.
        handler.removeCallbacks(step);
        handler.postDelayed(step, STEP_DELAY);
    }

    public void cancel() {
        // cancel reports only while running, but fail reports onFail even when nothing was
        // running.
        if (running) {
            finish();
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    public void fail() {
        finish();
        if (listener != null) {
            listener.onFail();
        }
    }

    private void finish() {
        running = false;
        handler.removeCallbacks(step);
        if (progressBar != null) {
            shade().setVisibility(View.GONE);
        }
    }

    /**
     * The bar's parent is used as the shade that covers the page. If the parent is not a View, the
     * bar itself is shown or hidden.
     */
    private View shade() {
        return progressBar.getParent() instanceof View ? (View) progressBar.getParent() : progressBar;
    }

    /** 页面关闭：停止进度且不再通知 */
    public void release() {
        listener = null;
        finish();
    }

    public void destroy() {
        release();
    }
}
