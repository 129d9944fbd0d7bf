/*
 * Sends one tracking event for a speaker-control action, under a fixed meta id and the name
 * "speakerControl", with the action as its only parameter.
 */
package com.sdk.orion.ui.baselibrary.xmlyreport;

import com.ximalaya.ting.android.xmtrace.TraceManager;

/**
 * 逆控音箱的埋点
 */
public class SpeakerControlTrack {

    private static final int META_ID = 10549;

    public static void report(String action) {
        new TraceManager.TraceBuilder(META_ID, "speakerControl")
                .putParam("action", action)
                .send();
    }
}
