/*
 * Checks whether the speaker supports the POWER_OFF action and tells the user itself when it does
 * not.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.support;

import android.content.Context;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.miniplayer.OrionAction;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.utils.ToastUtil;

/**
 * 音箱固件是否支持远程关机, 不支持时提示
 */
public class SupportMgr {

    public static boolean checkSupport(Context context) {
        if (SepeakerSupportUtils.isSpeakerSupport(OrionAction.POWER_OFF)) {
            return true;
        }
        // Because the toast is shown here, a caller that gets false does not need its own message;
        // the context is used only to read the string.
        ToastUtil.showToast(context.getString(R.string.orion_sdk_power_off_not_support));
        return false;
    }
}
