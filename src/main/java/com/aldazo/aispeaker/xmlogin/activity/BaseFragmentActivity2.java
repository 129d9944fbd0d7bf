/*
 * Adds to the base activity a deferred refresh on every resume, per-request-code result callbacks,
 * optional replacement assets, resources and theme, and registration with
 * ActivityLifecycleRegistry between onCreate and onDestroy. On resume it either starts a
 * DelayedWork, which later calls back doWork, or schedules the refresh directly. Both paths end in
 * scheduleRefreshTask posting an ActivityRefreshTask after 500 ms, and a pending DelayedWork is
 * cancelled on pause. Exceptions from touch dispatch and onStop are swallowed.
 */
package com.aldazo.aispeaker.xmlogin.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityManager;

import com.aldazo.aispeaker.xmlogin.R;
import com.aldazo.aispeaker.xmlogin.callback.DelayWorkHost;
import com.aldazo.aispeaker.xmlogin.callback.DelayedWork;
import com.aldazo.aispeaker.xmlogin.manager.lifecycle.ActivityLifecycleRegistry;
import com.aldazo.aispeaker.xmlogin.manager.task.DelayedTaskPoster;
import com.aldazo.aispeaker.xmlogin.xdcs.usertracker.TrackerEventBuilder;
import com.ximalaya.ting.android.xdeviceframework.util.ActivityResultCallback;
import com.ximalaya.ting.android.xdeviceframework.util.ActivityStateListener;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseFragmentActivity2 extends BaseFragmentActivity
        implements ActivityStateListener, DelayWorkHost {
    /**
     * Set only between onResume and onPause when shouldUseDelayedWork is true; null at other
     * times.
     */
    private DelayedWork delayedWork;
    private boolean stateFlag = false;
    private List<String> pendingTags = new LinkedList<>();

    /**
     * When non-null, these replace the inherited assets, resources and theme in the getters below;
     * when null, the getters defer to super.
     */
    private AssetManager customAssets;
    private Resources customResources;
    private Resources.Theme customTheme;

    public boolean created;

    final void announceScreenRead() {
        AccessibilityManager am = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
        if (am != null && am.isTouchExplorationEnabled()) {
            TrackerEventBuilder event1 = new TrackerEventBuilder();
            event1.setId("5326");
            event1.setEvent("readScreen");
        }
    }

    @Override
    public void attachFragment(Fragment fragment) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any exception during dispatch is swallowed and the event is reported as consumed.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public void finish() {
        // Repeat calls return early, so super.finish and the transition override run only once.
        if (isFinishing()) {
            return;
        }
        super.finish();
        // Zero for both animations turns off the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void doWork() {
        scheduleRefreshTask();
    }

    @Override
    public synchronized AssetManager getAssets() {
        if (customAssets == null) {
            return super.getAssets();
        } else {
            return customAssets;
        }
    }

    @Override
    public synchronized Resources getResources() {
        if (customResources == null) {
            return super.getResources();
        } else {
            return customResources;
        }
    }

    @Override
    public Resources.Theme getTheme() {
        return customTheme == null ? super.getTheme() : customTheme;
    }

    protected void scheduleRefreshTask() {
        // The task is given this activity and runs after a 500 ms delay.
        DelayedTaskPoster.postDelayed(new ActivityRefreshTask(this), 500L);
    }

    /**
     * 把结果分发给该请求码对应的回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        回传数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A request code with no registered callback gets only the default handling.
        if (resultCallbacks != null && resultCallbacks.get(requestCode) != null) {
            resultCallbacks.get(requestCode).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Density is reset before super, so the base class's padding and orientation handling runs
        // after the reset.
        DensityUtil2.resetDensity();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static flag: once any instance sets it, it stays true for later creations.
        if (!firstActivityCreated) {
            firstActivityCreated = true;
        }

        super.onCreate(savedInstanceState);

        // Registered after the base setup finishes; onDestroy unregisters it after
        // super.onDestroy.
        ActivityLifecycleRegistry.register(this);

        created = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityLifecycleRegistry.unregister(this);
        // Clearing drops every result callback registered on this instance.
        resultCallbacks.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // The toast shows only on entering multi-window mode, not on leaving it.
        if (isInMultiWindowMode) {
            ToastUtil.showToast(R.string.host_not_adapt_fine_in_multi_window_mode);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        Logger.i("BaseFragmentActivity2", "#########onPause:" + this);
        super.onPause();

        // Cancelling before dropping the reference removes the pending post, so doWork cannot run
        // after pause; onResume then builds a fresh instance.
        if (delayedWork != null) {
            delayedWork.cancel();
            delayedWork = null;
        }
    }

    @Override
    public void onResume() {
        Logger.i("BaseFragmentActivity2", "#########onResume:" + this);
        super.onResume();
        // Density is reset after the base resume hooks have run.
        DensityUtil2.resetDensity();
        // The default false sends resume straight to scheduleRefreshTask; with DelayedWork, the
        // refresh first waits for the decor view's posted passes.
        if (shouldUseDelayedWork()) {
            delayedWork = new DelayedWork(this);
            delayedWork.start();
        } else {
            scheduleRefreshTask();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            // Exceptions from super.onStop are printed and not rethrown.
            super.onStop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean shouldUseDelayedWork() {
        return false;
    }

    @Override
    public boolean needsSecondCall() {
        return true;
    }

    @Override
    public Activity getContext() {
        return this;
    }

    /**
     * 按请求码保存的结果回调
     */
    SparseArray<ActivityResultCallback> resultCallbacks = new SparseArray<>();
}
