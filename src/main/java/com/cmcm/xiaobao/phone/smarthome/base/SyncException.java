/*
 * Exception carrying a numeric sync error code, with codes 0 to 3 defined here, and a tip text.
 * The tip is either given directly or loaded from a string resource through the app context.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.support.annotation.StringRes;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SyncException extends Exception {

    public @interface ERR_CODE {}

    /**
     * The lowest code, so ErrorCodeComparator ranks it first; SmartHomeTask raises it when
     * canStart returns false.
     */
    public static final int ERR_SDK_NO_NEED_SYNC = 0;

    public static final int ERR_SDK_CONNECTED_FAILED = 1;

    public static final int ERR_SDK_SYNC_FAILED = 2;

    public static final int ERR_API_SYNC_FAILED = 3;

    private @ERR_CODE
    int mCode;

    private String mTips;

    public SyncException(@ERR_CODE int mCode, String mTips) {
        this.mCode = mCode;
        this.mTips = mTips;
    }

    public SyncException(@ERR_CODE int mCode, @StringRes int tipsResId) {
        AppMethodBeat.i(25747);
        this.mCode = mCode;
        // Resolves the text at construction time, so BaseApp's app context must already be
        // available.
        this.mTips = BaseApp.getAppContext().getString(tipsResId);
        AppMethodBeat.o(25747);
    }

    public int getCode() {
        return mCode;
    }

    public String getTips() {
        return mTips;
    }
}
