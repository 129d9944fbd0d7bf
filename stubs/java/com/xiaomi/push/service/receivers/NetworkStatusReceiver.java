// Stand-in for the Xiaomi push SDK's network-status receiver (outside code, not served by any
// registry): the push connection it would resume on a network change does not exist here.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
