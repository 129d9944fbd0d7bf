/*
 * Creates threads named with a running number, so the first is called "LoginRequest #1", the next
 * "LoginRequest #2", and so on.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class LoginThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCounter;

    LoginThreadFactory() {
        AppMethodBeat.i(5025);
        // Starts at 1, not 0, so thread numbering begins with #1.
        this.threadCounter = new AtomicInteger(1);
        AppMethodBeat.o(5025);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        AppMethodBeat.i(5027);
        // getAndIncrement is atomic, so threads created at the same time still get distinct
        // numbers.
        Thread thread = new Thread(runnable, "LoginRequest #" + this.threadCounter.getAndIncrement());
        AppMethodBeat.o(5027);
        return thread;
    }
}
