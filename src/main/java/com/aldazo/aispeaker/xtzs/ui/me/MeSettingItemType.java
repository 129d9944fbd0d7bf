package com.aldazo.aispeaker.xtzs.ui.me;

/**
 * Kind of an entry in the "me" settings grid. MeViewV2 switches on the constants; MeSettingItems
 * builds its models under the second set of names, which stand for the same constants.
 */
public enum MeSettingItemType {
    ADD_NEW_DEVICE,
    SMOKE_ALARM,
    ALARM,
    AWAKE_IN_24,
    CHARACTER_CHANGE,
    CUSTOM_WAKEUP_WORD,
    SMART_HOME,
    AVOID_WAKEUP_MODE,
    VIDEO_CALL;

    public static final MeSettingItemType ADD_DEVICE = ADD_NEW_DEVICE;
    public static final MeSettingItemType SMOKED_WITH_ALARM = SMOKE_ALARM;
    public static final MeSettingItemType MY_ALARM = ALARM;
    public static final MeSettingItemType NOW_TIME_ALARM = AWAKE_IN_24;
}
