package com.aldazo.aispeaker.xtzs.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.lifecycle.BaseAppLike;

import com.sdk.orion.ui.baselibrary.utils.AppUtils;

/**
 * The app's own start-up mark and the other apps it hands over to.
 */
public class AppInitHelper {

    /**
     * The home screen is up: the application counts as initialised (BaseAppLike.init runs
     * initApp once until the app exits).
     */
    public static void init() {
        BaseAppLike.mAppInstance.init();
    }

    public static boolean isAppInstalled(String packageName) {
        return AppUtils.isAPPInstalled(packageName);
    }

    /**
     * Opens the app's page in the phone's app market.
     */
    public static void openAppMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            android.util.Log.w("AppInitHelper", "no app market: " + e.getMessage());
        }
    }
}
