/*
 * Sends one "xy_m_my_alarm" analytics event each time an alarm action is reported. The alarm text
 * fields are normalized before the event map is built, and the speaker serial number is attached
 * on every call.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import android.text.TextUtils;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.sdk.orion.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class MyAlarmReporter {

    /**
     * Action codes passed as the first argument of report; each one is a distinct numeric string.
     */
    public static final String ACTION_RIGHT_TOP_ADD = "0";
    public static final String ACTION_BUTTON_ADD = "1";
    public static final String ACTION_EDIT_FROM_LIST = "2";
    public static final String ACTION_EDIT_FROM_CARD = "3";
    public static final String ACTION_DELETE = "4";

    public static void report(String action,String alarmTime,String alarmType,String alarmRepeat,String alarmDate,int category,int sub_category){


        Map<String, String> map = new HashMap<>(8);
        map.put("action", action);

        // TextUtils.isEmpty covers both null and "", so these four fields are sent as "" rather
        // than null. The action value is stored as given.
        if(TextUtils.isEmpty(alarmTime)){
            alarmTime = "";
        }
        if(TextUtils.isEmpty(alarmType)){
            alarmType = "";
        }
        if(TextUtils.isEmpty(alarmRepeat)){
            alarmRepeat = "";
        }
        if(TextUtils.isEmpty(alarmDate)){
            alarmDate = "";
        }

        map.put("alarm_time", alarmTime);
        map.put("alarm_type", alarmType);
        map.put("alarm_repeat", alarmRepeat);
        map.put("alarm_date", alarmDate);
        // The int category codes become decimal strings, for example 12 becomes "12".
        map.put("category", String.valueOf(category));
        map.put("sub_category", String.valueOf(sub_category));
        map.put("SN", Constant.getSpeakerSn());
        SupportWrapper.report("xy_m_my_alarm", map);

    }
}
