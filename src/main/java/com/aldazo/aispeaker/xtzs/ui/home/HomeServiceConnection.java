package com.aldazo.aispeaker.xtzs.ui.home;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Tracks whether a bound service is connected, so onDestroy unbinds only a bound one.
 */
class HomeServiceConnection implements ServiceConnection {
    final HomeActivity activity;

    HomeServiceConnection(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.isServiceBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.isServiceBound = false;
    }
}
