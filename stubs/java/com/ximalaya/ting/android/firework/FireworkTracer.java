/*
 * Stand-in for the firework SDK, outside code that no registry serves: it shows operation
 * (promotion) pop-ups over the app's pages, an ad service that is not rebuilt here. The app tells it
 * which page is in front and when the user pressed back; this plain stand-in shows no pop-up.
 */
package com.ximalaya.ting.android.firework;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;

public class FireworkTracer {
    private static final FireworkTracer sInstance = new FireworkTracer();

    public static FireworkTracer getInstance() {
        return sInstance;
    }

    public static void resume(Activity activity) {
    }

    public static void pause(Activity activity) {
    }

    /** After a page's onBackPressed. */
    public void onBackPressed(JoinPoint joinPoint) {
    }
}
