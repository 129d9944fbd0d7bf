/*
 * Tracks whether any app activity is in the foreground and mirrors activity creation and
 * destruction into ActivityStackManager. A pause schedules AppStateTask 100 ms later and a resume
 * cancels it, so moving between activities (A paused, then B resumed 40 ms later) changes nothing.
 * Only the first resume after a background period sets isInForeground, broadcasts true and uploads
 * logs with 0. The task does the reverse with false and 1.
 */
package com.aldazo.aispeaker.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.aldazo.aispeaker.xtzs.utils.ActivityStackManager;
import com.sdk.orion.lib.log.upload.LogUploadManager;

public class AppStateTracker implements Application.ActivityLifecycleCallbacks {

    private Context context;
    private Activity currentActivity;

    private Class<?> lastActivityClass = null;
    /**
     * A single reusable instance, so removeCallbacks in onActivityResumed cancels exactly the task
     * that a pause posted.
     */
    private Runnable pauseCheckTask = new AppStateTask(this);

    boolean isInForeground = false;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs it, so the tracker
     * must be created on a thread that has one.
     */
    private Handler handler = new Handler();

    public AppStateTracker(Context context) {
        this.context = context;
    }

    private void uploadLogOnLaunch() {
        // 应用进入前台时触发日志上传
        LogUploadManager.getInstance().startUploadLog(0);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStackManager.getInstance().pushActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStackManager.getInstance().removeActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        handler.postDelayed(pauseCheckTask, 100);
        lastActivityClass = activity.getClass();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        handler.removeCallbacks(pauseCheckTask);
        if (!isInForeground) {
            isInForeground = true;
            broadcastAppState(isInForeground);
            uploadLogOnLaunch();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    final void broadcastAppState(boolean isForeground) {
        Intent intent = new Intent("com.intent.action.APP_STATE_CHANGED");
        intent.putExtra("state", isForeground);
        context.sendBroadcast(intent);
    }

    /**
     * 应用进入后台，上传日志到服务器
     */
    final void uploadLogOnBackground() {
        LogUploadManager.getInstance().startUploadLog(1);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
