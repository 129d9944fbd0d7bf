package com.aldazo.aispeaker.xmlogin.manager.lifecycle;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The login screens that are alive, from creation to destruction.
 */
public class ActivityLifecycleRegistry {
    private static final List<Activity> activities = new CopyOnWriteArrayList<>();

    public static void register(Activity activity) {
        activities.add(activity);
    }

    public static void unregister(Activity activity) {
        activities.remove(activity);
    }
}
