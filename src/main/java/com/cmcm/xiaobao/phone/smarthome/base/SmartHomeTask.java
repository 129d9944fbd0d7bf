/*
 * Base for a unit of smart-home work that reports its outcome once to a TaskCallback. execute
 * stores the callback, then either fails at once with ERR_SDK_NO_NEED_SYNC when canStart returns
 * false, or calls startTasks, which subclasses implement. The notify methods take the pending
 * callback with getAndSet(null), so only the first notification after each execute reaches the
 * callback and later ones are dropped.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.support.annotation.NonNull;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeDataBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.aldazo.aispeaker.xtzs.log.LogUtil;

public abstract class SmartHomeTask implements SmartHomeStep {

    /**
     * Keeps the handler of the latest execute even after notification, unlike pendingCallback,
     * which the first notify clears.
     */
    TaskCallback<?> callback;

    private final AtomicReference<TaskCallback<?>> pendingCallback = new AtomicReference<>();

    @Override
    public final void execute(@NonNull TaskCallback<?> handler) {
        // Stored before startTasks, so a step that completes synchronously inside startTasks still
        // finds its callback.
        pendingCallback.set(handler);
        this.callback = handler;
        LogUtil.log("SmartHomeTask", getClass().getSimpleName() + " Process Start");
        if (!canStart()) {
            // The error goes through notifyError like any other, so the callback is cleared and
            // startTasks never runs.
            notifyError(new SyncException(SyncException.ERR_SDK_NO_NEED_SYNC, ""));
            return;
        }
        startTasks();
    }

    protected boolean canStart() {
        return true;
    }

    protected abstract void startTasks();

    public void notifySuccess() {
        TaskCallback<?> cb = pendingCallback.getAndSet(null);
        if (cb != null) {
            LogUtil.log("SmartHomeTask", getClass().getSimpleName() + " Notify Success!");
            cb.onSuccess(null);
        }
    }

    public void notifySuccessWithData(List<SmartHomeDataBean> data) {
        TaskCallback cb = pendingCallback.getAndSet(null);
        if (cb != null) {
            LogUtil.log("SmartHomeTask", getClass().getSimpleName() + " Notify Success!");
            cb.onSuccess(data);
        }
    }

    public void notifyError(@NonNull Exception e) {
        TaskCallback<?> cb = pendingCallback.getAndSet(null);
        if (cb != null) {
            LogUtil.log("SmartHomeTask", getClass().getSimpleName() + " Notify Error:" + e.getMessage());
            cb.onError(e);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

}
