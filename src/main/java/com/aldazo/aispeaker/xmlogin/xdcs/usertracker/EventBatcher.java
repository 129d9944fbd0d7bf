/*
 * Collects tracking events into one pending list and reports, on each offer, whether the batch is
 * ready to be sent. The shared instance comes from getInstance, and TrackTask feeds it each event
 * it builds. offer records the wall-clock time of the first event in an empty batch and compares
 * later events' timestamps against it.
 */
package com.aldazo.aispeaker.xmlogin.xdcs.usertracker;

import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.opensdk.model.xdcs.XdcsEvent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class EventBatcher {
    /**
     * Debug builds report ready on every event (threshold 1); other builds wait for 10 pending
     * events.
     */
    private static final int flushThreshold = ConstantsOpenSdk.isDebug ? 1 : 10;
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built object to other
     * threads.
     */
    private static volatile EventBatcher instance;
    private long firstEventTime;
    private List<XdcsEvent> pending;

    public EventBatcher() {
        AppMethodBeat.i(8815);
        this.pending = new ArrayList();
        AppMethodBeat.o(8815);
    }

    public static EventBatcher getInstance() {
        AppMethodBeat.i(8817);
        if (instance == null) {
            synchronized (EventBatcher.class) {
                try {
                    if (instance == null) {
                        instance = new EventBatcher();
                    }
                } catch (Throwable th) {
                    // Closes the AppMethodBeat pair before rethrowing, so a failed construction
                    // still ends its trace.
                    AppMethodBeat.o(8817);
                    throw th;
                }
            }
        }
        EventBatcher eventBatcher = instance;
        AppMethodBeat.o(8817);
        return eventBatcher;
    }

    private boolean isOpenItingEvent(XdcsEvent xdcsEvent) {
        AppMethodBeat.i(8823);
        // True only when props hold serviceId equal to openIting; a missing map, a missing key or
        // a null value all give false.
        if (xdcsEvent == null || xdcsEvent.getProps() == null || !xdcsEvent.getProps().containsKey("serviceId") || !"openIting".equals(xdcsEvent.getProps().get("serviceId"))) {
            AppMethodBeat.o(8823);
            return false;
        }
        AppMethodBeat.o(8823);
        return true;
    }

    private boolean isViewSuccessEvent(XdcsEvent xdcsEvent) {
        AppMethodBeat.i(8822);
        if (xdcsEvent == null || xdcsEvent.getProps() == null || !xdcsEvent.getProps().containsKey("serviceId") || !"viewSuccess".equals(xdcsEvent.getProps().get("serviceId"))) {
            AppMethodBeat.o(8822);
            return false;
        }
        AppMethodBeat.o(8822);
        return true;
    }

    // Returns true once the batch is full, ten minutes old, or holds an urgent event.
    public boolean offer(XdcsEvent xdcsEvent) {
        AppMethodBeat.i(8819);
        if (xdcsEvent == null) {
            AppMethodBeat.o(8819);
            return false;
        }
        // An empty list marks a new batch, so its first event fixes firstEventTime.
        if (this.pending.size() == 0) {
            this.firstEventTime = System.currentTimeMillis();
        }
        this.pending.add(xdcsEvent);
        // Age compares the new event's ts with firstEventTime, so in a release build a third event
        // stamped 600000 ms or more after the first returns true with only 3 of 10 slots used.
        if (this.pending.size() >= flushThreshold || xdcsEvent.getTs() - this.firstEventTime >= 600000 || isOpenItingEvent(xdcsEvent) || isViewSuccessEvent(xdcsEvent)) {
            AppMethodBeat.o(8819);
            return true;
        }
        AppMethodBeat.o(8819);
        return false;
    }
}
