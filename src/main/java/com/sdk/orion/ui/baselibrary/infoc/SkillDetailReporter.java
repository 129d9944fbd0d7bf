/*
 * Sends a "xy_m_skilldetailpage" event naming the skill and which spot on its detail page was
 * clicked, with the click spot given as one of the ID_ constants.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 技能详情页上报
 */
public class SkillDetailReporter {

    /**
     * These codes are passed as clickId and sent under the key click_id.
     */
    public static final String ID_FIND_PHONE_MODIFY = "1";

    public static final String ID_MORE = "2";

    public static final String ID_MODIFY_PHONE_SUCCESS = "3";

    /**
     * 技能详情页上报
     *
     * @param skill_id        技能id
     * @param skill_name      技能名称
     * @param clickId         具体位置点击
     */
    public static void reportSkill(String skill_id, String skill_name,String clickId) {
        // Values are stored unchecked; a null skill name stays null in the map.
        Map<String, String> map = new HashMap<>(3);
        map.put("skill_id", skill_id);
        map.put("skill_name", skill_name);
        map.put("click_id", clickId);

        SupportWrapper.report("xy_m_skilldetailpage", map);
    }
}
