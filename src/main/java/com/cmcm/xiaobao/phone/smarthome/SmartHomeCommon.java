/*
 * Constants for smart-home platforms and skills, plus one check over a device list. Platforms
 * appear as int codes and as string IDs. DEFAULT_PLATFORMS and CM_DEFAULT_PLATFORMS group int
 * codes, and the second has all entries of the first except PLATFORM_YEELIGHT. isContainHongWai
 * answers whether any device has an infrared code and a config_done value of 0.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.support.annotation.Keep;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

@Keep
public class SmartHomeCommon {

    public static final String PLATFORM_HAIERA = "orion.ovs.rsplatform.9436073952";
    public static final int PLATFORM_MIDEA = 1;
    public static final String PLATFORM_BOLIAN = "orion.ovs.rsplatform.0127265762";
    public static final int PLATFORM_BROADLINK = 3;
    public static final int PLATFORM_YEELIGHT = 2;
    public static final int PLATFORM_SMART_MI = 4;
    public static final int PLATFORM_GREEN_MI = 5;
    public static final int PLATFORM_HAIER = 6;
    public static final int PLATFORM_KOOKONG = 9;
    public static final int PLATFORM_MIJIA = 10;
    public static final int PLATFORM_MIDEA_API = 11;
    public static final int PLATFORM_SMART_MIDEA_API = 12;
    public static final String PLATFORM_ID_MIJIA = "orion.ovs.rsplatform.8226487927";
    public static final int SKILL_ORVIBO = 16;
    /**
     * The order is MIDEA (1), BROADLINK (3), HAIER (6), YEELIGHT (2). It is not sorted, so code
     * reading these arrays cannot rely on numeric order.
     */
    public static final int[] DEFAULT_PLATFORMS = new int[]{PLATFORM_MIDEA, PLATFORM_BROADLINK,PLATFORM_HAIER, PLATFORM_YEELIGHT};

    public static final String PLATFORM_MEIDI = "orion.ovs.rsplatform.0904856678";
    public static final int[] CM_DEFAULT_PLATFORMS = new int[]{PLATFORM_MIDEA, PLATFORM_BROADLINK, PLATFORM_HAIER};

    // 博联
    public static final int SKILL_BL = 10;
    // 米家
    public static final int SKILL_MIJIA = 31;
    // 绿米
    public static final int SKILL_LVMI = 13;


    /**
     * Returns false at once for a null or empty list. Otherwise it stops at the first match.
     * Example: devices [(infrared, config_done 1), (infrared, config_done 0)] give true at the
     * second device, and a list whose only infrared device has config_done 1 gives false.
     */
    public static boolean isContainHongWai(List<SmartHomeDataBean> list) {
        AppMethodBeat.i(32153);
        boolean found = false;
        if (list == null || list.size() == 0) {
            AppMethodBeat.o(32153);
            return false;
        }
        for (SmartHomeDataBean smartHomeDataBean : list) {
            if (smartHomeDataBean.hasInfraredCode() && smartHomeDataBean.getConfig_done() == 0) {
                found = true;
                break;
            }
        }
        AppMethodBeat.o(32153);
        return found;
    }
}
