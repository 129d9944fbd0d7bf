/*
 * Sends a "xy_m_push" event for one push message step (arrival on the phone, in the notification
 * bar, or a click), stamped with the speaker serial number and the current system time.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.sdk.orion.utils.PublicMethod;
import com.sdk.orion.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class PushReport {

    /**
     * Action codes for report; they go through to the map unchanged.
     */
    public static final String ARRIVE_PHONE = "1";
    public static final String ARRIVE_NOTIFICATION = "2";
    public static final String ARRIVE_CLICK = "3";


    public static void report(String action,String push_type,String push_id){

        Map<String, String> map = new HashMap<>(5);
        map.put("action",action);
        map.put("push_type",push_type);
        map.put("push_id",push_id);
        map.put("SN", Constant.getSpeakerSn());
        // The timestamp is read at reporting time, not at the time the push arrived.
        map.put("create_time", PublicMethod.getSystemTimeString());
        SupportWrapper.report("xy_m_push",map);

    }

}
