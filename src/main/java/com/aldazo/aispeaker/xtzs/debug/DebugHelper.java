package com.aldazo.aispeaker.xtzs.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;

import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.utils.ToastUtil;

/**
 * Debug switches of the build. In a release build debugEnabled is false, so the hidden debug
 * dialog never opens and the online environment is used. The debug tag (1 = test environment)
 * is kept in the "key_debug" preferences.
 */
public class DebugHelper {
    public static boolean debugEnabled = false;
    public static boolean debugMode = false;

    private static final String KEY_DEBUG_TAG = "debug_tag";
    private static final int TAPS_TO_OPEN = 5;
    private static final long TAP_INTERVAL_MS = 1000;

    private static final DebugHelper sInstance = new DebugHelper();

    private int mTapCount;
    private long mLastTapTime;

    public static DebugHelper getInstance() {
        return sInstance;
    }

    public int getDebugTag() {
        return AccountStore.getDebugInt(KEY_DEBUG_TAG);
    }

    /**
     * Counts a tap; true on the fifth tap when each came within a second of the one before.
     */
    public boolean registerTap() {
        long now = SystemClock.elapsedRealtime();
        mTapCount = now - mLastTapTime <= TAP_INTERVAL_MS ? mTapCount + 1 : 1;
        mLastTapTime = now;
        if (mTapCount >= TAPS_TO_OPEN) {
            mTapCount = 0;
            return true;
        }
        return false;
    }

    /**
     * Lets the tester pick the online or the test environment; the choice is used from the next
     * start on. With logout, the account is logged out too, as its tokens belong to the old one.
     */
    public void showDebugDialog(Activity activity, boolean logout) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(new String[]{"online", "test"}, getDebugTag(), (dialog, which) -> {
                    AccountStore.putDebugInt(KEY_DEBUG_TAG, which);
                    if (logout) {
                        AccountStore.logout();
                    }
                    ToastUtil.showToast(activity, "restart to apply");
                    dialog.dismiss();
                })
                .show();
    }
}
