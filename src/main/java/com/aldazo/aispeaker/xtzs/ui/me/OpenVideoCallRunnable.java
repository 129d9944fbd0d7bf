/*
 * Deferred task that launches VideoCallPreActivity from the captured activity when run.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.app.Activity;

import com.aldazo.aispeaker.xtzs.ui.videocall.VideoCallPreActivity;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class OpenVideoCallRunnable implements Runnable {

    final DeviceCardFragment fragment;
    final Activity activity;

    OpenVideoCallRunnable(DeviceCardFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(84329);
        // The activity is captured at construction, so it must still be usable when the task
        // eventually runs.
        VideoCallPreActivity.launch(activity);
        AppMethodBeat.o(84329);
    }
}
