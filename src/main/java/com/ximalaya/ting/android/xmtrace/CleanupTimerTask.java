/*
 * Timer callback that flushes the manager's pending page events and, once none remain, cancels and
 * clears the manager's config timer, so a later caller has to create a new timer.
 */
package com.ximalaya.ting.android.xmtrace;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.TimerTask;

class CleanupTimerTask extends TimerTask {

    final TraceManager manager;

    CleanupTimerTask(TraceManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AppMethodBeat.i(35484);

        manager.flushPendingPageEvents();
        if (manager.pendingPageEvents.size() == 0) {
            manager.configTimer.cancel();
            manager.configTimer = null;
        }

        AppMethodBeat.o(35484);
    }
}
