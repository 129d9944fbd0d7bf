/*
 * Runnable that captures a string and passes it to the listener's notifyMessage on whatever thread
 * executes it.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class NotifyStringTask implements Runnable {

    final LoginResponseCodeListener target;
    final String value;

    NotifyStringTask(LoginResponseCodeListener dispatchCallback, String value) {
        this.target = dispatchCallback;
        this.value = value;
    }

    @Override
    public void run() {
        AppMethodBeat.i(2224);
        target.notifyMessage(this.value);
        AppMethodBeat.o(2224);
    }
}
