package com.ximalaya.ting.android.xmtrace;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Carries a foreground flag to notifySwitchChanged, so that call can be posted as a Runnable.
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
        api.notifySwitchChanged(foreground);
        AppMethodBeat.o(40762);
    }
}
