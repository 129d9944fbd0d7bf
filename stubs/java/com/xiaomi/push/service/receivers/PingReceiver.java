// Stand-in for the Xiaomi push SDK's keep-alive ping receiver (outside code, not served by any
// registry): there is no push connection to keep alive here.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
