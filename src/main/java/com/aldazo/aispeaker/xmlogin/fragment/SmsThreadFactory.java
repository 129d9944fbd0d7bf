/*
 * Thread factory for the SMS verification fragment that gives every thread it makes one fixed
 * name.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import android.support.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;

class SmsThreadFactory implements ThreadFactory {

    final SmsVerificationCodeFragment fragment;

    SmsThreadFactory(SmsVerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Thread newThread(@NonNull Runnable r) {
        AppMethodBeat.i(21528);
        // Each thread gets the same name, so names cannot tell them apart, and the thread is
        // returned unstarted.
        Thread thread = new Thread(r,"SmsVerificationCodeFragment#thread");
        AppMethodBeat.o(21528);
        return thread;
    }
}
