/*
 * Runs a host's work after one or two passes through the host activity's decor-view queue, holding
 * the host only weakly. start reads needsSecondCall and posts itself; run then either reposts once
 * and clears the flag, or calls doWork. cancel clears the flag and removes any pending post.
 * Nothing is posted when the host has been collected or its activity is null, finishing or has no
 * window.
 */
package com.aldazo.aispeaker.xmlogin.callback;

import android.app.Activity;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.lang.ref.WeakReference;

public class DelayedWork implements Runnable {

    public static final String TAG;

    static {
        AppMethodBeat.i(31605);
        TAG = DelayedWork.class.getSimpleName();
        AppMethodBeat.o(31605);
    }

    /**
     * Leaves the host null, so getHost returns null and start and run do nothing.
     */
    private DelayedWork(){
        host = null;
    }

    /**
     * The weak reference lets the host be collected while a post is still queued; getHost then
     * returns null.
     */
    public DelayedWork(DelayWorkHost host) {
        AppMethodBeat.i(31583);
        this.host = null;
        this.host = new WeakReference<>(host);
        AppMethodBeat.o(31583);
    }

    /**
     * Sets cancelled before removing the post, so a run already taken off the queue returns at
     * once; removal is skipped when the activity is finishing or has no window, and then the flag
     * alone stops the run.
     */
    public void cancel() {
        AppMethodBeat.i(31602);
        Logger.d(TAG, "IDelayWork end");
        this.needSecondCall = false;
        this.cancelled = true;
        DelayWorkHost delayHost = this.getHost();
        if (delayHost != null) {
            Activity activity = delayHost.getContext();
            if (activity != null && !activity.isFinishing() && activity.getWindow() != null) {
                activity.getWindow().getDecorView().removeCallbacks(this);
            }
        }

        AppMethodBeat.o(31602);
    }

    public DelayWorkHost getHost() {
        AppMethodBeat.i(31595);
        DelayWorkHost host = this.host != null ? this.host.get() : null;
        AppMethodBeat.o(31595);
        return host;
    }

    private WeakReference<DelayWorkHost> host;

    /**
     * Copied from the host in start; true means the next run reposts instead of doing the work.
     */
    private boolean needSecondCall;

    /**
     * Checked first in run and reset by start, so a cancelled instance can be started again.
     */
    private boolean cancelled;

    public void start() {
        AppMethodBeat.i(31599);
        Logger.d(TAG, "IDelayWork start");
        this.cancelled = false;
        DelayWorkHost host = this.getHost();
        if (host != null) {
            // Read only once per start; later changes in the host's answer do not affect this
            // cycle.
            this.needSecondCall = host.needsSecondCall();
            Activity activity = host.getContext();
            if (activity != null && !activity.isFinishing() && activity.getWindow() != null) {
                activity.getWindow().getDecorView().post(this);
            }
        }

        AppMethodBeat.o(31599);
    }

    @Override
    public void run() {
        AppMethodBeat.i(31591);
        if (this.cancelled) {
            AppMethodBeat.o(31591);
        } else {
            DelayWorkHost host = this.getHost();
            if (host != null) {
                // Trace with needsSecondCall true: start posts, the first run reposts and clears
                // the flag, and the second run calls doWork. If the activity fails the checks at
                // repost time, the cycle ends without doWork.
                if (this.needSecondCall) {
                    Logger.d(TAG, "IDelayWork second call");
                    Activity activity = host.getContext();
                    if (activity != null && !activity.isFinishing() && activity.getWindow() != null) {
                        activity.getWindow().getDecorView().post(this);
                    }

                    this.needSecondCall = false;
                    Logger.d(TAG, "IDelayWork second end");
                } else {
                    Logger.d(TAG, "IDelayWork do");

                    // Exceptions from doWork are printed and not rethrown, so they never leave the
                    // posted runnable.
                    try {
                        host.doWork();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Logger.d(TAG, "IDelayWork end");
                }
            }

            AppMethodBeat.o(31591);
        }
    }
}
