/*
 * Runnable that calls the listener's notifyEvent, with no payload, on whatever thread runs it.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class NotifyVoidTask implements Runnable {

    final LoginResponseCodeListener target;

    NotifyVoidTask(LoginResponseCodeListener dispatchCallback) {
        this.target = dispatchCallback;
    }

    @Override
    public void run() {
        AppMethodBeat.i(4255);
        this.target.notifyEvent();
        AppMethodBeat.o(4255);
    }
}
