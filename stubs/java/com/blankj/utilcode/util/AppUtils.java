/*
 * Stand-in for blankj's AndroidUtilCode (support-library build not served): app state.
 */
package com.blankj.utilcode.util;

public final class AppUtils {
    public static void registerAppStatusChangedListener(Utils.OnAppStatusChangedListener listener) {
        Utils.sListeners.add(listener);
    }

    public static boolean isAppForeground() {
        return Utils.isForeground();
    }
}
