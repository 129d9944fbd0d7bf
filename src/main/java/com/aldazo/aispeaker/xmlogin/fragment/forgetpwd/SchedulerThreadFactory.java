/*
 * Supplies the threads for the countdown scheduler that XmVerifySmsResetPwdFragment creates in
 * startCountdown; each thread gets the same fixed name and nothing else is configured.
 */
package com.aldazo.aispeaker.xmlogin.fragment.forgetpwd;

import android.support.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;

class SchedulerThreadFactory implements ThreadFactory {
    final XmVerifySmsResetPwdFragment fragment;
    SchedulerThreadFactory(XmVerifySmsResetPwdFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public Thread newThread(@NonNull Runnable r) {
        AppMethodBeat.i(8805);
        Thread thread = new Thread(r, "XmVerifySmsResetPwdFragment#thread");
        AppMethodBeat.o(8805);
        return thread;
    }
}
