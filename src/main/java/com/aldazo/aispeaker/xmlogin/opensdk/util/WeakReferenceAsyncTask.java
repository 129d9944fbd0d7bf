/*
 * Base for background tasks that hold their target only weakly, so a running task does not keep it
 * reachable; getReferenceObject returns null once the target is collected, so callers must check
 * it.
 */
package com.aldazo.aispeaker.xmlogin.opensdk.util;

import com.ximalaya.ting.android.opensdk.util.MyAsyncTask;

import java.lang.ref.WeakReference;

public abstract class WeakReferenceAsyncTask<T, Params, Progress, Result>
        extends MyAsyncTask<Params, Progress, Result> {
    private WeakReference<T> mWeakReference;

    public WeakReferenceAsyncTask(T t) {
        mWeakReference = new WeakReference(t);
    }

    protected T getReferenceObject() {
        return mWeakReference == null ? null : mWeakReference.get();
    }
}
