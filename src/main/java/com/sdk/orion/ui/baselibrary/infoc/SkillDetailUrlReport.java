/*
 * Sends a one-field "xy_m_skill_url" event recording where a skill URL was opened from.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class SkillDetailUrlReport {

    public static void report(String source){
        Map<String, String> map = new HashMap<>(1);
        map.put("source",source);
        SupportWrapper.report("xy_m_skill_url",map);
    }

}
