/*
 * Sends an "xy_m_edu_user" event recording a show or click action on a card, together with the
 * given create time and card id.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class EduUserReport {

    /**
     * These codes are passed as action.
     */
    public static final String ACTION_SHOW = "1";   //展示
    public static final String ACTION_CLICK = "2";  //点击

    public static void report(String action, String createTime, String cardId) {
        AppMethodBeat.i(42893);
        Map<String, String> map = new HashMap<>(3);
        map.put("action", action);
        map.put("create_time", createTime);
        map.put("card_id", cardId);
        SupportWrapper.report("xy_m_edu_user", map);
        AppMethodBeat.o(42893);
    }
}
