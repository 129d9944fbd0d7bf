package com.aldazo.aispeaker.xtzs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen-level helpers: the privacy refusal, the app's system settings page, the status bar and
 * the keyboard under a dialog.
 */
public class ActivityUtils {

    /**
     * Without the privacy agreement the app cannot be used: the start screen closes, and the app
     * asks again on the next start.
     */
    public static void onPrivacyRejected(Activity activity) {
        activity.finish();
    }

    /**
     * Opens the app's page in the system settings, where permissions are granted; with newTask
     * the page opens in its own task.
     */
    public static void openPermissionSettings(Context context, boolean newTask) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openSettings(Context context, boolean newTask) {
        openPermissionSettings(context, newTask);
    }

    public static void setStatusBarTransparent(Activity activity) {
        StatusBarUtil.setTransparentStatusBar(activity.getWindow());
    }

    /**
     * A dialog opening over the screen hides the keyboard of the field in focus.
     */
    public static void onDialogCreate(Activity activity) {
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
