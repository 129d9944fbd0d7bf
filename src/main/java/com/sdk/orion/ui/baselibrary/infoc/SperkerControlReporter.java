/*
 * Sends a "xy_m_sperker_control" event pairing a control action code with whether the speaker
 * supports it.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class SperkerControlReporter {

    public static final String SUPPORT = "1";

    public static final String NOT_SUPPORT = "0";


    /**
     * speaker_support should be SUPPORT ("1") or NOT_SUPPORT ("0"); neither value is checked.
     */
    public static void report(String action_code,String speaker_support){
        Map<String, String> map = new HashMap<>(2);
        map.put("action_code",action_code);
        map.put("speaker_support",speaker_support);

        SupportWrapper.report("xy_m_sperker_control",map);
    }

}
