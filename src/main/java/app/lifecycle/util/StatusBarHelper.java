package app.lifecycle.util;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.sdk.orion.ui.baselibrary.utils.StatusBarUtils;

/**
 * Status bar of the base activities, set through the window's flags: translucent before any
 * content, then, where the system draws it, transparent with the content under it.
 */
public class StatusBarHelper {
    /** A transparent status bar needs API 21. */
    public static boolean enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    public static void setTranslucent(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** Clears the translucent flag again and draws a transparent bar over the content. */
    public static void applyTransparent(Activity activity) {
        StatusBarUtils.transparencyBar(activity);
    }

    /** Dark text on a light status bar when light is true (API 23 and up), light text otherwise. */
    public static void setLightStatusBar(Window window, boolean light) {
        StatusBarUtils.statusBarMode((Activity) window.getContext(), light);
    }
}
