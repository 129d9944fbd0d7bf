/*
 * Ties a DeviceCardFragment's polling to app visibility: startPolling when the app comes to the
 * foreground, stopPolling when it goes to the background, ignoring the activity argument in both
 * cases.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.app.Activity;

import com.ximalaya.ting.android.xdeviceframework.util.ActivityManagerDetacher;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DeviceCardAppStateListener implements ActivityManagerDetacher.AppStatusListener {
    /**
     * Fragment whose polling these callbacks start and stop.
     */
    final DeviceCardFragment fragment;
    DeviceCardAppStateListener(DeviceCardFragment deviceCardFragment) {
        this.fragment = deviceCardFragment;
    }

    @Override
    public void onAppGoToForeground(Activity activity) {
        AppMethodBeat.i(92908);
        this.fragment.startPolling();
        AppMethodBeat.o(92908);
    }

    @Override
    public void onAppGoToBackground(Activity activity) {
        AppMethodBeat.i(92910);
        this.fragment.stopPolling();
        AppMethodBeat.o(92910);
    }
}
