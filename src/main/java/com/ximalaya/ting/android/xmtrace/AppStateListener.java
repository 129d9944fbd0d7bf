/*
 * Reacts to the app moving between foreground and background by sending startup and duration trace
 * events and updating shared state on the TraceManager. onForeground stamps the server time into
 * lastRetryTime, and the next onBackground reads it back to measure the elapsed time, then resets
 * it. Both post a message to the trace handler when tracing is on.
 */
package com.ximalaya.ting.android.xmtrace;

import app.synctime.ServerTimeSync;
import com.ximalaya.ting.android.xmtrace.util.AppHolder;
import com.ximalaya.ting.android.xmtrace.util.CommonUtils;
import com.ximalaya.ting.android.xmtrace.util.TraceLog;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AppStateListener implements AppHolder.AppStateCallback {
    /**
     * Shared TraceManager whose lastRetryTime, autoUpload and cachedKey fields this listener reads
     * and overwrites.
     */
    final TraceManager traceApi;

    AppStateListener(TraceManager traceApi) {
        this.traceApi = traceApi;
    }

    @Override
    public void onForeground() {
        AppMethodBeat.i(45022);
        traceApi.lastRetryTime = ServerTimeSync.getServerTime();
        TraceLog.log("XMTraceApi", "应用进入前台------");

        final boolean lockExposed = CommonUtils.isScreenLocked(AppHolder.getContext());

        // the first switch to foreground is reported with another type than later ones
        TraceManager.TraceBuilder builder;
        // autoUpload is cleared here, so only the first call after it was set takes type 6; every
        // later call uses 7.
        if (traceApi.autoUpload) {
            traceApi.autoUpload = false;
            builder = new TraceManager.TraceBuilder();
            builder.startUp(6);
        } else {
            builder = new TraceManager.TraceBuilder();
            builder.startUp(7);
        }
        // Adds a flag when CommonUtils reports the screen as locked while coming to the front;
        // both branches send the event.
        if (lockExposed) {
            builder.putParam("isLockExposed", "true");
            builder.send();
        } else {
            builder.send();
        }

        // Cleared on foreground; onBackground sets it to "background" or "lockScreen" depending on
        // whether the screen is on.
        traceApi.cachedKey = null;

        // The message carries what 8 with arg1 9; onBackground posts the same what with arg1 16.
        if (traceApi.shouldTrace() && traceApi.getTraceHandler() != null) {
            traceApi.getTraceHandler().sendMessage(traceApi.traceHandler.obtainMessage(8, 9, 0));
        }
        AppMethodBeat.o(45022);
    }

    @Override
    public void onBackground() {
        AppMethodBeat.i(45024);
        if (traceApi.shouldTrace() && traceApi.getTraceHandler() != null) {
            traceApi.getTraceHandler().sendMessage(traceApi.traceHandler.obtainMessage(8, 16, 0));
        }
        final boolean isScreenOn = traceApi.isScreenOn2();
        if (isScreenOn) {
            traceApi.cachedKey = "background";
        } else {
            traceApi.cachedKey = "lockScreen";
        }

        // Milliseconds since onForeground stamped lastRetryTime; resetting it to 0 right after
        // means each stamp is read once.
        final long lastRetryTime = ServerTimeSync.getServerTime() - traceApi.lastRetryTime;
        traceApi.lastRetryTime = 0;
        if (lastRetryTime > 0) {
            // Rounded up to whole seconds: 1500 ms gives ceil(1.5) = 2, sent as "2"; a
            // non-positive difference sends nothing.
            long diff = (long) Math.ceil(lastRetryTime / 1000.0);
            TraceManager.TraceBuilder builder = new TraceManager.TraceBuilder();
            builder.setMetaId(10548);
            builder.setServiceId("background");
            builder.putParam("durationTime", "" + diff);
            builder.send();
        }
        TraceLog.log("XMTraceApi", "应用进入后台------" + isScreenOn);
        AppMethodBeat.o(45024);
    }
}
