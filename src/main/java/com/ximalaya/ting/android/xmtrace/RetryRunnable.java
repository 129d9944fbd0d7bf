/*
 * Schedules one delayed retry of the configuration query, with the delay taken from the shared
 * backoff object, and each new retry replaces any timer still pending.
 */
package com.ximalaya.ting.android.xmtrace;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 按失败次数退避后重新查询配置版本；新的重试取代尚未执行的旧重试
 */
class RetryRunnable implements Runnable {
    final TraceManager.RetryBackoff backoff;

    RetryRunnable(TraceManager.RetryBackoff backoff) {
        this.backoff = backoff;
    }

    @Override
    public void run() {
        // Cancelling the old timer first means only the most recent retry can fire, even if run()
        // is called several times in quick succession.
        if (backoff.retryTimer != null) {
            backoff.retryTimer.cancel();
        }
        final Timer timer = new Timer();
        // The new timer is stored on the shared backoff so the next run() can find and cancel it.
        backoff.retryTimer = timer;
        backoff.retryTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer serves a single task, so it is cancelled from inside that task to end
                // its background thread before the retry call starts.
                timer.cancel();
                TraceManager.getInstance().retryConfig();
            }
        }, backoff.getBackoffMillis());
    }
}
