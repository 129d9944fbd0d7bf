/*
 * A TimerTask that shows the connection failure on the activity when its timer fires;
 * java.util.Timer runs it on its own thread.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import java.util.TimerTask;

class ConnectTimeoutTask extends TimerTask {
    final WifiConnectActivity activity;

    ConnectTimeoutTask(WifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showConnectFailure();
    }
}
