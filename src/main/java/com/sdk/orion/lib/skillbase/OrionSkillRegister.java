/*
 * Singleton lookup that maps a skill type, or for the skill center a skill id, to the class of
 * that skill's special screen, making a new instance by reflection on every call. Four skills are
 * registered under both keys through register, which also records the id-to-type map used when a
 * link carries only an id. Smart-home skill types are keyed by type only. Unknown keys fall back
 * to a plain OrionSimpleSkill.
 */
package com.sdk.orion.lib.skillbase;

import android.util.SparseArray;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeCommon;
import com.cmcm.xiaobao.phone.smarthome.base.BaseSmartHomeSkill;

import com.sdk.orion.lib.skill.others.subskill.OrionAskFreeSkill;
import com.sdk.orion.lib.skill.others.subskill.OrionFindPhoneSkill;
import com.sdk.orion.lib.skill.traffic.OrionTrafficSkill;
import com.sdk.orion.lib.skillbase.subskill.OrionISubSkill;
import com.sdk.orion.lib.skillbase.subskill.OrionISubSkillCenter;
import com.sdk.orion.lib.skillbase.subskill.OrionSimpleSkill;
import com.sdk.orion.lib.wakeup.subskill.OrionWakeUpSkill;

import java.util.HashMap;
import java.util.Map;

/**
 * 技能类型(技能中心为技能 id)与技能特有页面的对应表; 每次取得一个新实例
 */
public class OrionSkillRegister {

    public static final int SKILL_TYPE_FIND_PHONE = 3;
    public static final int SKILL_TYPE_ASK_FREE = 4;
    public static final int SKILL_TYPE_TRAFFIC = 5;
    public static final int SKILL_TYPE_WAKE_UP = 6;
    /**
     * 免唤醒技能 (ovs://minaskfree)
     */
    public static final String SKILL_ID_ASK_FREE = "202";

    /**
     * The instance is built eagerly during class initialization, so the maps are filled before
     * getInstance can return.
     */
    private static final OrionSkillRegister sInstance = new OrionSkillRegister();

    private final SparseArray<Class<? extends OrionSimpleSkill>> mTypes = new SparseArray<>();
    private final Map<String, Class<? extends OrionSimpleSkill>> mSkillIds = new HashMap<>();
    private final Map<String, Integer> mSkillIdTypes = new HashMap<>();

    private OrionSkillRegister() {
        register(SKILL_TYPE_FIND_PHONE, "201", OrionFindPhoneSkill.class);
        register(SKILL_TYPE_ASK_FREE, SKILL_ID_ASK_FREE, OrionAskFreeSkill.class);
        register(SKILL_TYPE_TRAFFIC, "203", OrionTrafficSkill.class);
        register(SKILL_TYPE_WAKE_UP, "204", OrionWakeUpSkill.class);
        // 智能家居技能, 类型由 OrionSkillView 按授权方式换算
        mTypes.put(SmartHomeCommon.SKILL_BL, BaseSmartHomeSkill.class);
        mTypes.put(SmartHomeCommon.SKILL_LVMI, BaseSmartHomeSkill.class);
        mTypes.put(SmartHomeCommon.SKILL_MIJIA, BaseSmartHomeSkill.class);
        mTypes.put(SmartHomeCommon.SKILL_ORVIBO, BaseSmartHomeSkill.class);
    }

    public static OrionSkillRegister getInstance() {
        return sInstance;
    }

    /**
     * Stores the same class under both the type and the id, and links the id to the type. A
     * repeated key replaces the earlier entry.
     */
    private void register(int skillType, String skillId, Class<? extends OrionSimpleSkill> clazz) {
        mTypes.put(skillType, clazz);
        mSkillIds.put(skillId, clazz);
        mSkillIdTypes.put(skillId, skillType);
    }

    /**
     * 链接只给出技能 id 时的技能类型; 没有特有页面的技能为 0
     */
    public int getSkillType(String skillId) {
        Integer skillType = mSkillIdTypes.get(skillId);
        // Unboxing a missing entry would throw, so null maps to 0. For example,
        // getSkillType("202") gives 4 and an unknown id gives 0.
        return skillType == null ? 0 : skillType;
    }

    /**
     * 没有特有页面的技能得到 OrionSimpleSkill
     */
    public OrionISubSkill getSubSkill(int skillType) {
        return newSkill(mTypes.get(skillType));
    }

    public OrionISubSkillCenter getSubSkillCenter(String skillId) {
        // Smart-home skills are not in mSkillIds, so their ids fall back to OrionSimpleSkill here.
        return newSkill(mSkillIds.get(skillId));
    }

    private static OrionSimpleSkill newSkill(Class<? extends OrionSimpleSkill> clazz) {
        if (clazz == null) {
            return new OrionSimpleSkill();
        }
        try {
            // This needs an accessible no-argument constructor. Any failure prints the trace and
            // returns null, so a registered key can still yield null.
            return clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
