/*
 * Thread factory that creates one plain thread per runnable, naming every thread with the same
 * fixed label and changing no priority or daemon setting.
 */
package com.ximalaya.ting.android.xmtrace;

import android.support.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;

class TraceThreadFactory implements ThreadFactory {

    final TraceManager manager;

    TraceThreadFactory(TraceManager manager) {
        this.manager = manager;
    }

    @Override
    public Thread newThread(@NonNull Runnable r) {
        AppMethodBeat.i(42487);
        Thread result = new Thread(r, "上传埋点数据线程");
        AppMethodBeat.o(42487);
        return result;
    }
}
