/*
 * Turns push payloads into EventBus events and keeps at most one payload in a private preferences
 * file for later. handlePushMessage parses the JSON with Gson and posts a bare PushEvent followed
 * by a PushMessageEvent with the message type and notice data. savePendingNotification and
 * checkPendingNotification form a store-then-drain pair over the same two keys.
 */
package com.aldazo.aispeaker.xtzs.push.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.push.PushEvent;
import com.aldazo.aispeaker.xtzs.push.PushMessageEvent;
import com.aldazo.aispeaker.xtzs.utils.bean.PushNotificationBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.greenrobot.eventbus.EventBus;

/**
 * Push messages: a message (JSON of PushNotificationBean) is posted on EventBus as a
 * PushMessageEvent with its command and notice data; one that arrived while the home screen was
 * not shown is kept until checkPendingNotification.
 */
public class NotificationUtil {
    private static final String TAG = "NotificationUtil";
    private static final String PREF_NAME = "push_pending";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_IM_EXT = "im_ext";

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void handlePushMessage(Context context, String message, String imExt) {
        // Null or empty payloads post nothing, including the null read back when nothing was
        // saved.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        PushNotificationBean bean;
        try {
            bean = new Gson().fromJson(message, PushNotificationBean.class);
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "bad push message: " + message);
            return;
        }
        // Gson yields null for a JSON null literal.
        if (bean == null) {
            return;
        }
        PushNotificationBean.DataBean data = bean.getData();
        EventBus.getDefault().post(new PushEvent());
        // A payload without data still posts, with null notice data.
        EventBus.getDefault().post(new PushMessageEvent(bean.getType(), data == null ? null : data.getNotice_data()));
    }

    public static void savePendingNotification(Context context, String message, String imExt) {
        // A later arrival overwrites the earlier one, so only the newest pending payload survives.
        prefs(context).edit().putString(KEY_MESSAGE, message).putString(KEY_IM_EXT, imExt).apply();
    }

    public static void checkPendingNotification(Context context) {
        SharedPreferences prefs = prefs(context);
        String message = prefs.getString(KEY_MESSAGE, null);
        String imExt = prefs.getString(KEY_IM_EXT, null);
        // Cleared before handling, so a saved payload is delivered at most once, even if parsing
        // fails.
        prefs.edit().clear().apply();
        handlePushMessage(context, message, imExt);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
