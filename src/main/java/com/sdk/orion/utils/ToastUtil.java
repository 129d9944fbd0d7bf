/*
 * Shows messages through one shared long-duration Toast, created lazily from OrionClient's
 * context. Each showToast sets that Toast's text and shows it again, so every message reuses the
 * same Toast object.
 */
package com.sdk.orion.utils;

import android.content.Context;
import android.widget.Toast;

import com.sdk.orion.orion.OrionClient;

public class ToastUtil {

    static Toast toast;

    public static synchronized Toast getInstance() {
        if (toast == null) {
            toast = Toast.makeText(OrionClient.getOrionContext(), "", Toast.LENGTH_LONG);
        }
        return toast;
    }

    public static void showToast(int resId) {
        showToast(OrionClient.getOrionContext().getString(resId));
    }

    public static void showToast(String message) {
        getInstance().setText(message);
        getInstance().show();
    }

    /**
     * The context argument is ignored; the message goes to the shared Toast built from
     * OrionClient's context.
     */
    public static void showToast(Context context, String message) {
        showToast(message);
    }

}
