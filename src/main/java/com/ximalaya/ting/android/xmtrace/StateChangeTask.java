package com.ximalaya.ting.android.xmtrace;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Carries the switch state that the upload server returned, so applying it can be posted to
 * the main thread as a Runnable.
 */
class StateChangeTask implements Runnable {
    final TraceManager api;
    final boolean foreground;

    StateChangeTask(TraceManager api, boolean foreground) {
        this.api = api;
        this.foreground = foreground;
    }

    @Override
    public void run() {
        AppMethodBeat.i(40762);
        api.setTraceEnabled(foreground);
        AppMethodBeat.o(40762);
    }
}
