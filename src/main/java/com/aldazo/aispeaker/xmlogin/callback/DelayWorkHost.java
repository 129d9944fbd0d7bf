/*
 * Host contract for DelayedWork: the activity to post on, the work to run, and whether one extra
 * post comes first.
 */
package com.aldazo.aispeaker.xmlogin.callback;

import android.app.Activity;

public interface DelayWorkHost {
    Activity getContext();

    void doWork();

    boolean needsSecondCall();
}
