/*
 * Keeps a static application context and turns activity start and stop events into foreground and
 * background callbacks. init must run first, or getContext returns null. Each registerListener
 * call installs its own lifecycle observer with its own count of started activities, so two
 * registrations track state independently.
 */
package com.ximalaya.ting.android.xmtrace.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * 持有应用上下文，并按已启动的 activity 数判断应用进入前台或后台
 */
public class AppHolder {
    public interface AppStateCallback {
        void onForeground();

        void onBackground();
    }

    private static Context sContext;

    public static void init(Context context) {
        // Stores the application context rather than the one passed in, so an activity passed here
        // isn't held statically.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static void registerListener(Context context, final AppStateCallback callback) {
        Context app = context.getApplicationContext();
        // Returns silently, registering nothing, when the application context isn't an Application
        // or the callback is null.
        if (!(app instanceof Application) || callback == null) {
            return;
        }
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int started;

            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment means only the start that moves the count from 0 to 1 reports
                // foreground. When one activity opens another, the new one starts before the old
                // one stops, so no background event fires in between.
                if (started++ == 0) {
                    callback.onForeground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The started > 0 guard keeps an unmatched stop from pushing the count to -1. That
                // would make the next start see -1 instead of 0 and skip its foreground event.
                if (started > 0 && --started == 0) {
                    callback.onBackground();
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
}
