/*
 * Sends a one-field "xy_m_update_tips" event recording whether the update reminder was shown or
 * clicked.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class UpdateTipsReport {

    //弹窗提醒展示
    public static final String TIP_SHOW = "1";
    //弹窗提醒点击
    public static final String TIP_CLICK= "2";



    /**
     * Action should be TIP_SHOW or TIP_CLICK; it is sent without validation.
     */
    public static void report(String action){

        Map<String, String> map = new HashMap<>(1);
        map.put("action",action);

        SupportWrapper.report("xy_m_update_tips",map);

    }
}
