/*
 * Executor that DataCallbackDispatcher uses to run each task by posting it to a Handler. Tasks
 * then run later on that handler's thread, in the order they were posted.
 */
package com.aldazo.aispeaker.xmlogin.manager.request;

import android.os.Handler;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.Executor;

class HandlerExecutor implements Executor {
    final Handler handler;

    final DataCallbackDispatcher dispatcher;


    HandlerExecutor(DataCallbackDispatcher dataCallbackDispatcher, Handler handler) {
        this.dispatcher = dataCallbackDispatcher;
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        AppMethodBeat.i(23099);
        this.handler.post(runnable);
        AppMethodBeat.o(23099);
    }
}
