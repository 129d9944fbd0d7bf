/*
 * A thread factory that gives every thread it makes the fixed name
 * thread_handle_scroll_view_track. Other settings come from the Thread constructor.
 */
package com.ximalaya.ting.android.xmtrace;

import android.support.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;

final class ScrollThreadFactory implements ThreadFactory {
    ScrollThreadFactory() {
    }

    @Override
    public Thread newThread(@NonNull Runnable worker) {
        AppMethodBeat.i(42474);
        // The thread is returned unstarted, as ThreadFactory expects; the executor starts it.
        Thread thread = new Thread(worker, "thread_handle_scroll_view_track");
        AppMethodBeat.o(42474);
        return thread;
    }
}
