/*
 * Stand-in for the UI monitor SDK (xmuimonitorbase), outside code that no registry serves.
 * The woven code marks each method's entry (i) and exit (o); this replacement keeps what the APM
 * start-up record reads: when the process began running code (the Application's attachBaseContext
 * is the first woven method to run), when Application.onCreate had ended (no activity is created
 * before it ends), and the activity create and focus events for its listeners.
 */
package com.ximalaya.ting.android.xmuimonitorbase.core;

import android.app.Activity;
import android.os.SystemClock;

import com.ximalaya.ting.android.xmuimonitorbase.listeners.IAppMethodBeatListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppMethodBeat {
    /** Uptime in ms of the first traced method, 0 until one runs. */
    public static volatile long attachBaseContextStartTime;
    /** Uptime in ms at the first activity's onCreate, 0 until then. */
    public static volatile long applicationOnCreateEndTime;

    private static final AppMethodBeat sInstance = new AppMethodBeat();
    private final List<IAppMethodBeatListener> mListeners = new CopyOnWriteArrayList<>();

    public static AppMethodBeat getInstance() {
        return sInstance;
    }

    public void addListener(IAppMethodBeatListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(IAppMethodBeatListener listener) {
        mListeners.remove(listener);
    }

    public static void i(int methodId) {
        if (attachBaseContextStartTime == 0) {
            attachBaseContextStartTime = SystemClock.uptimeMillis();
        }
    }

    public static void o(int methodId) {
    }

    /** Called at the start of an activity's onCreate. */
    public static void create(Activity activity) {
        if (applicationOnCreateEndTime == 0) {
            applicationOnCreateEndTime = SystemClock.uptimeMillis();
        }
        String name = activity.getClass().getName();
        for (IAppMethodBeatListener listener : sInstance.mListeners) {
            listener.onActivityOnCreate(name);
        }
    }

    /** Called from an activity's onWindowFocusChanged. */
    public static void at(Activity activity, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        String name = activity.getClass().getName();
        for (IAppMethodBeatListener listener : sInstance.mListeners) {
            listener.onActivityFocused(name);
        }
    }
}
