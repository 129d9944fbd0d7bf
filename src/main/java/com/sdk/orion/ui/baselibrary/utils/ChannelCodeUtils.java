/*
 * Maps the resource-set name from OrionResConfig to a channel code string. The three-entry table
 * is filled lazily on first use, and code "1" is the fallback for any name the table does not
 * hold.
 */
package com.sdk.orion.ui.baselibrary.utils;

import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * Description 获取多渠道编码的工具
 */
public class ChannelCodeUtils {

    private static final String XY_CHANNEL_CODE = "1";

    private static final String XB_CHANNEL_CODE = "3";

    private static final String XM_CHANNEL_CODE = "5";

    /**
     * Raw map that stays null until the first call to getRoleChannelCode runs init.
     */
    private static Map mChannelCode;

    public static String getRoleChannelCode() {
        AppMethodBeat.i(22389);
        String resName = OrionResConfig.getInstance().getName();
        String roleChannelCode = XY_CHANNEL_CODE;
        if (mChannelCode == null) {
            init();
        }

        // A name not in the table, including null (HashMap accepts a null key), keeps the default
        // "1".
        if (mChannelCode.containsKey(resName)) {
            roleChannelCode = (String) mChannelCode.get(resName);
        }

        AppMethodBeat.o(22389);
        return roleChannelCode;
    }

    private static void init() {
        AppMethodBeat.i(22387);
        mChannelCode = new HashMap(3);
        mChannelCode.put("\u5c0f\u96c5", XY_CHANNEL_CODE);
        mChannelCode.put("\u5c0f\u8c79", XB_CHANNEL_CODE);
        mChannelCode.put("\u5c0f\u7f8e", XM_CHANNEL_CODE);
        AppMethodBeat.o(22387);
    }

}
