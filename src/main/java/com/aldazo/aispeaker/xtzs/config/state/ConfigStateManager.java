package com.aldazo.aispeaker.xtzs.config.state;

import android.os.SystemClock;

import com.aldazo.aispeaker.xtzs.log.LogUtil;

/**
 * Records the steps of one speaker set-up (start, network, Wi-Fi result, speaker list, quit) in
 * the app log, each with the seconds since the set-up started.
 */
public class ConfigStateManager {
    private static final String TAG = "ConfigState";
    private static long startTime = SystemClock.elapsedRealtime();
    private static String ssid = "";

    public static void markConfigStart() {
        startTime = SystemClock.elapsedRealtime();
        record("start", "");
    }

    public static void markConfigQuit() {
        record("quit", "");
    }

    /** The network the speaker is sent to; the password itself is not logged. */
    public static void recordWifi(String wifiName, String password, boolean hidden) {
        ssid = wifiName;
        record("wifi", "hidden=" + hidden + ", password=" + (password == null || password.isEmpty() ? "none" : "set"));
    }

    public static void reportWifiConnect(String result, String detail) {
        record("wifi connect " + result, detail);
    }

    public static void reportSpeakerList(String speaker, String result, String detail) {
        record("speaker list " + result, speaker + " " + detail);
    }

    private static void record(String step, String detail) {
        long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
        LogUtil.info(TAG, step + " [" + ssid + ", " + seconds + "s] " + detail);
    }
}
