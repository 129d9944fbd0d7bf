/*
 * Reports whether the app is in the foreground by delegating to AppUtils.isAppForeground and
 * returning its result unchanged.
 */
package com.tencent.liteav.trtcvideocalldemo.util;

import com.blankj.utilcode.util.AppUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TrtcAppForegroundUtil {

    public static boolean isAppForeground() {
        AppMethodBeat.i(14245);
        boolean isForeground = AppUtils.isAppForeground();
        AppMethodBeat.o(14245);
        return isForeground;
    }
}
