/*
 * Stand-in for blankj's AndroidUtilCode (support-library build not served): posts and cancels a
 * notification on the app's default channel.
 */
package com.blankj.utilcode.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Posts each notification on one default channel, created on Android O and later if missing. The
 * app icon is set as small icon before the caller's builder changes.
 */
public final class NotificationUtils {
    private static final String CHANNEL_ID = "default";

    private static NotificationManager manager() {
        return (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static void notify(int id, Utils.Consumer<NotificationCompat.Builder> consumer) {
        NotificationManager manager = manager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(Utils.getApp(), CHANNEL_ID)
                .setSmallIcon(Utils.getApp().getApplicationInfo().icon);
        consumer.accept(builder);
        manager.notify(id, builder.build());
    }

    public static void cancel(int id) {
        manager().cancel(id);
    }
}
