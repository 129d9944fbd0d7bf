package com.aldazo.aispeaker.xtzs.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.push.utils.NotificationUtil;
import com.aldazo.aispeaker.xtzs.utils.PushManager;

/**
 * Receives the push client's broadcasts: the answer to the alias request ends the registration
 * retries; a message for the running app is handled at once, a notification that arrived is
 * kept until the home screen shows.
 */
public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "PushReceiver";
    public static final String EXTRA_MESSAGE = "MI_PUSH_MESSAGE";
    public static final String EXTRA_IM_EXT = "MI_PUSH_MESSAGE_IM_EXT";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.xiaomi.mipush.RECEIVE_MESSAGE".equals(action)) {
            if ("set-alias".equals(intent.getStringExtra("command"))) {
                if (intent.getIntExtra("resultCode", -1) == 0) {
                    PushManager.markRegistered();
                }
                return;
            }
            NotificationUtil.handlePushMessage(context, intent.getStringExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_IM_EXT));
        } else if ("com.xiaomi.mipush.MESSAGE_ARRIVED".equals(action)) {
            NotificationUtil.savePendingNotification(context, intent.getStringExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_IM_EXT));
        } else if ("com.xiaomi.mipush.ERROR".equals(action)) {
            Log.e(TAG, "push error: " + intent.getExtras());
        }
    }
}
