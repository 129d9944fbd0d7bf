/*
 * Background check posted by AppStateTracker 100 ms after a pause; if no resume removed it first,
 * it clears isInForeground, broadcasts false, then uploads logs.
 */
package com.aldazo.aispeaker.app;

class AppStateTask implements Runnable {
    final AppStateTracker tracker;

    AppStateTask(AppStateTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        // 检查isInForeground标志，确认没有Activity处于前台
        if (tracker.isInForeground) {
            tracker.isInForeground = false;
            tracker.broadcastAppState(tracker.isInForeground);
            // 应用进入后台，上传日志到服务器
            tracker.uploadLogOnBackground();
        }
    }
}
