/*
 * Reports payment-flow steps through two events: "xy_m_pay", carrying an action and a token, and
 * "xy_m_pay_detail_page", carrying order ids and a view type. Both attach the speaker serial
 * number. Only the detail event maps null or empty fields to "".
 */
package com.sdk.orion.ui.baselibrary.infoc;

import android.text.TextUtils;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.sdk.orion.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class PayReporter {

    /**
     * These four constants are codes for the action argument.
     */
    public static final String PAGE_OPEN = "0";

    public static final String PAY_SUCCESS= "1";

    public static final String CLICK = "2";

    public static final String ARRIVE = "3";

    /**
     * This constant and the two below are pv_type values for reportDetail.
     */
    public static final String SHOW = "1";


    public static final String SHOW_DIRECT = "0";
    public static final String SHOW_BY_CLICK = "1";


    /**
     * Returns "" for null or "", and the input unchanged otherwise. For example, null becomes ""
     * and "42" stays "42".
     */
    public static String getNotNullString(String input){
        if(TextUtils.isEmpty(input)){
            input="";
        }
        return input;
    }

    /**
     * Neither action nor payAccessToken is normalized here, so a null is passed on as null.
     */
    public static void report(String action,String payAccessToken){
        Map<String, String> map = new HashMap<>(3);
        map.put("action", action);
        map.put("payAccessToken",payAccessToken);
        map.put("SN", Constant.getSpeakerSn());

        SupportWrapper.report("xy_m_pay", map);
    }

    /**
     * Every field except action goes through getNotNullString, so missing order ids or a missing
     * creation time reach the report as "".
     */
    public static void reportDetail(String action,String order_id_xmly,String order_id_orion,String payAccessToken,String pvType,String creat_time){
        Map<String, String> map = new HashMap<>(7);
        map.put("action", action);
        map.put("order_id_xmly", getNotNullString(order_id_xmly));
        map.put("order_id_orion",getNotNullString(order_id_orion));
        map.put("payAccessToken",getNotNullString(payAccessToken));
        map.put("pv_type",getNotNullString(pvType));
        map.put("creat_time",getNotNullString(creat_time));
        map.put("SN", Constant.getSpeakerSn());

        SupportWrapper.report("xy_m_pay_detail_page", map);
    }


}
