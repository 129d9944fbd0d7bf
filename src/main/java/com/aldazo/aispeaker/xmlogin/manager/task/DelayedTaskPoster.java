/*
 * Runs tasks on the main looper, either directly or wrapped so they belong to an owner. Owned
 * tasks are also listed under their owner in a shared map guarded by its own lock. The wrapper
 * runs a task only if it can still take it out of that list, so remove and removeAll cancel owned
 * tasks by emptying the list, not by touching the handler queue.
 */
package com.aldazo.aispeaker.xmlogin.manager.task;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Runs tasks on the main thread, now or later. Tasks posted for an owner (a page) can all be
 * dropped at once when the owner goes away.
 */
public class DelayedTaskPoster {
    private static final DelayedTaskPoster INSTANCE = new DelayedTaskPoster();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Map<Object, List<Runnable>> ownedTasks = new WeakHashMap<>();

    public static DelayedTaskPoster getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public static void post(Object owner, Runnable task) {
        postDelayed(owner, task, 0L);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public static void postDelayed(Object owner, Runnable task, long delayMillis) {
        synchronized (ownedTasks) {
            List<Runnable> tasks = ownedTasks.get(owner);
            if (tasks == null) {
                tasks = new ArrayList<>();
                ownedTasks.put(owner, tasks);
            }
            // The task is listed before it is posted, so even with a zero delay the wrapper finds
            // it.
            tasks.add(task);
        }
        handler.postDelayed(new OwnedTask(owner, task), delayMillis);
    }

    public static void remove(Runnable task) {
        // This only reaches tasks posted without an owner; owned ones wait in the queue as
        // wrappers and are stopped by dropping them from the lists below.
        handler.removeCallbacks(task);
        synchronized (ownedTasks) {
            for (List<Runnable> tasks : ownedTasks.values()) {
                tasks.remove(task);
            }
        }
    }

    public static void removeAll(Object owner) {
        synchronized (ownedTasks) {
            ownedTasks.remove(owner);
        }
    }

    /**
     * Runs the task only while it is still registered under its owner.
     */
    private static class OwnedTask implements Runnable {
        private final Object owner;
        private final Runnable task;

        OwnedTask(Object owner, Runnable task) {
            this.owner = owner;
            this.task = task;
        }

        @Override
        public void run() {
            synchronized (ownedTasks) {
                List<Runnable> tasks = ownedTasks.get(owner);
                // Each run takes out one occurrence, so a task posted twice for one owner runs
                // twice, and after removeAll the list is gone and nothing runs.
                if (tasks == null || !tasks.remove(task)) {
                    return;
                }
            }
            task.run();
        }
    }
}
