package com.aldazo.aispeaker.xtzs.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;

/**
 * A tap on a push notification: the home screen comes to the front with the push message, which
 * it hands to NotificationUtil.handlePushMessage.
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent home = new Intent(context, HomeActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        home.putExtra(PushReceiver.EXTRA_MESSAGE, intent.getStringExtra(PushReceiver.EXTRA_MESSAGE));
        home.putExtra(PushReceiver.EXTRA_IM_EXT, intent.getStringExtra(PushReceiver.EXTRA_IM_EXT));
        context.startActivity(home);
    }
}
