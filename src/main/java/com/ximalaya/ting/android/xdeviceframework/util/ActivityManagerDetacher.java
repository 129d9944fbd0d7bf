/*
 * Registered as the application's activity lifecycle callbacks, it keeps in appCount how many
 * activities are between start and stop. Listeners hear of the foreground when the count goes from
 * 0 to 1, and of the background when it drops from 1 to 0. The other lifecycle callbacks do
 * nothing.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts the started activities of the app and tells listeners when the app comes to the
 * foreground (first start) or goes to the background (last stop).
 */
public class ActivityManagerDetacher implements Application.ActivityLifecycleCallbacks {

    public interface AppStatusListener {
        void onAppGoToForeground(Activity activity);

        void onAppGoToBackground(Activity activity);
    }

    /**
     * A copy-on-write list lets a listener add or remove listeners during a notification without
     * breaking the loop.
     */
    private final List<AppStatusListener> listeners = new CopyOnWriteArrayList<>();
    private int appCount;

    public int getAppCount() {
        return appCount;
    }

    public void addAppStatusListener(AppStatusListener listener) {
        // Null and duplicate listeners are ignored, so each listener is notified at most once per
        // change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAppStatusListener(AppStatusListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value: at count 0 the first start notifies and
        // leaves 1, while later starts only add.
        if (appCount++ == 0) {
            for (AppStatusListener listener : listeners) {
                listener.onAppGoToForeground(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count at or above zero if a stop comes without a start. At count 1 a
        // stop leaves 0 and notifies.
        if (appCount > 0 && --appCount == 0) {
            for (AppStatusListener listener : listeners) {
                listener.onAppGoToBackground(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
