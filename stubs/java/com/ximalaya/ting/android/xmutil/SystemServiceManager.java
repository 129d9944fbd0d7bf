/*
 * Stand-in for the utility SDK's system-service helper (com.ximalaya.ting.android.xmutil),
 * outside code that no registry serves.
 */
package com.ximalaya.ting.android.xmutil;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

public class SystemServiceManager {
    public static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideSoftInputFromWindow(Activity activity, IBinder windowToken, int flags) {
        InputMethodManager imm = getInputMethodManager(activity);
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken, flags);
        }
    }
}
