/*
 * Creates a thread for each runnable it is given, all with one fixed name, which makes them easy
 * to find in thread dumps and logs.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import android.support.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

class CountdownThreadFactory implements ThreadFactory {
    final GetAndVerifySmsCodeFragment fragment;

    CountdownThreadFactory(GetAndVerifySmsCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Thread newThread(@NonNull Runnable r) {
        return new Thread(r, "GetAndVerifySmsCodeFragment#thread");
    }
}
