package com.aldazo.aispeaker.xtzs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldazo.aispeaker.app.SpeakerApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The "try Bluetooth set-up" dialog after repeated Wi-Fi failures is offered once a day.
 */
public class CloseDialogUtils {

    /** True the first time it is asked on a day; that counts as shown. */
    public static boolean shouldShow() {
        SharedPreferences prefs = SpeakerApp.getAppContext().getSharedPreferences("close_dialog", Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (today.equals(prefs.getString("shown_day", ""))) {
            return false;
        }
        prefs.edit().putString("shown_day", today).apply();
        return true;
    }
}
