package com.aldazo.aispeaker.xtzs.ui.setup;

import android.support.v7.app.AppCompatDelegate;

/**
 * Start-up settings of the app's UI layer in the main process: vector drawables may be used from
 * resources (pre-Lollipop devices included).
 */
public class UiInitializer {

    public static void init() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
