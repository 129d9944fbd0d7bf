/*
 * Stand-in for blankj's AndroidUtilCode (the support-library build is not served; the served one
 * is androidx): the application holder with the app's foreground/background listeners.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the application and counts started activities: the first start reports foreground and the
 * last stop reports background to each listener. Before init, getApp gives null here, unlike the
 * library, which finds the application itself.
 */
public final class Utils {
    public interface Consumer<T> {
        void accept(T t);
    }

    public interface OnAppStatusChangedListener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

    private static Application sApp;
    private static int sStarted;
    static final List<OnAppStatusChangedListener> sListeners = new CopyOnWriteArrayList<>();

    public static void init(Application app) {
        if (sApp == app) {
            return;
        }
        sApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (sStarted++ == 0) {
                    for (OnAppStatusChangedListener listener : sListeners) {
                        listener.onForeground(activity);
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (sStarted > 0 && --sStarted == 0) {
                    for (OnAppStatusChangedListener listener : sListeners) {
                        listener.onBackground(activity);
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
        });
    }

    public static Application getApp() {
        return sApp;
    }

    static boolean isForeground() {
        return sStarted > 0;
    }
}
