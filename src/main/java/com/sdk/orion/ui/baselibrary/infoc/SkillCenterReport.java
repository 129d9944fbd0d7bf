/*
 * Sends one "xy_m_skill_card" event per exposure or click of a skill card, sending the card id and
 * title and the module that contains it.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class SkillCenterReport {

    public static final String ACTION_EXPOSE = "expose";
    public static final String ACTION_CLICK = "click";


    /**
     * Action should be ACTION_EXPOSE or ACTION_CLICK; all five values, nulls included, are stored
     * as given.
     */
    public static void report(String action,String id,String title,String module_id,String module_name){
        Map<String, String> map = new HashMap<>(5);
        map.put("action",action);
        map.put("id",id);
        map.put("title",title);
        map.put("module_id",module_id);
        map.put("module_name",module_name);

        SupportWrapper.report("xy_m_skill_card",map);
    }



}
