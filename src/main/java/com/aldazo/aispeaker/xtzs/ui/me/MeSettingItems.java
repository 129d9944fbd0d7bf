/*
 * Central source for the Me page's setting entries. A lazily created singleton answers which
 * optional features to show by reading flags from Constant. Shared static models pair each entry
 * type with its icon and title string. The visibility getters keep no state of their own and
 * return whatever Constant reports at call time, so callers can re-check them on each refresh. The
 * static models are built once when the class is initialized, and each list that adds one holds
 * the same object.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import com.aldazo.aispeaker.app.R;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public final class MeSettingItems {

    /**
     * Private so that instances come only from getInstance.
     */
    private MeSettingItems() {
    }

    /**
     * Holder idiom: the JVM initializes SingletonHolder on its first access here. The instance is
     * therefore created lazily and only once, even with concurrent callers.
     */
    public static MeSettingItems getInstance() {
        AppMethodBeat.i(103850);

        MeSettingItems instance = SingletonHolder.instance;
        AppMethodBeat.o(103850);
        return instance;
    }

    /**
     * 是否可见儿童模式
     */
    public boolean isChildModeVisible() {
        AppMethodBeat.i(103853);
        boolean showChildMode = Constant.isShowChildMode();
        AppMethodBeat.o(103853);
        return showChildMode;
    }

    /**
     * 每一小时提醒
     */
    public boolean isEveryHourAlarmVisible() {
        AppMethodBeat.i(103855);
        boolean showEveryHourAlarm = Constant.isShowEveryHourAlarm();
        AppMethodBeat.o(103855);
        return showEveryHourAlarm;
    }

    /**
     * 是否可见音箱人格
     */
    public boolean isCharacterVisible() {
        AppMethodBeat.i(103858);
        boolean showCharacter = Constant.isShowCharacter();
        AppMethodBeat.o(103858);
        return showCharacter;
    }

    /**
     * 是否可见自定义唤醒词
     */
    public boolean isCustomWakeupWordVisible() {
        AppMethodBeat.i(103860);
        boolean showCustomWakeupWord = Constant.isShowCustomWakeupWord();
        AppMethodBeat.o(103860);
        return showCustomWakeupWord;
    }

    /**
     * 是否可见智能家居
     */
    public boolean isSmartHomeVisible() {
        AppMethodBeat.i(103863);
        boolean showSmartHome = Constant.isShowSmartHome();
        AppMethodBeat.o(103863);
        return showSmartHome;
    }

    /**
     * 是否可见免唤醒模式的状态
     */
    public boolean isAvoidWakeupVisible() {
        AppMethodBeat.i(103865);
        boolean showAvoidWakeup = Constant.isShowAvoidWakeup();
        AppMethodBeat.o(103865);
        return showAvoidWakeup;
    }

    /**
     * 是否可见视频通话的入口
     */
    public boolean isVideoCallVisible() {
        AppMethodBeat.i(103868);
        boolean showVideoCall = Constant.isShowVideoCall();
        AppMethodBeat.o(103868);
        return showVideoCall;
    }

    /**
     * 亲子嗨吗可见
     */
    public boolean isParentChildHimaVisible() {
        AppMethodBeat.i(103870);
        boolean showParentChildHima = Constant.isShowParentChildHima();
        AppMethodBeat.o(103870);
        return showParentChildHima;
    }


    /**
     * Each model is assigned once in the static block below. The constructor arguments are, in
     * order, the entry type, the icon drawable and the title string.
     */
    public static final MeSettingItemModel addDevice;
    public static final MeSettingItemModel smokedWithAlarm;
    public static final MeSettingItemModel myAlarm;
    public static final MeSettingItemModel nowTimeAlarm;
    public static final MeSettingItemModel characterChange;
    public static final MeSettingItemModel customWakeupWord;
    public static final MeSettingItemModel smartHome;
    public static final MeSettingItemModel avoidWakeupMode;
    public static final MeSettingItemModel videoCall;

    static {
        AppMethodBeat.i(103875);
        addDevice = new MeSettingItemModel(MeSettingItemType.ADD_DEVICE, R.drawable.ic_me_add_devices, R.string.me_add_devices);
        // The smoke alarm and my alarm entries share one icon and differ only in type and title.
        // MeSettingAdapter decides on its red tag by the SMOKED_WITH_ALARM type, not by the icon.
        smokedWithAlarm = new MeSettingItemModel(MeSettingItemType.SMOKED_WITH_ALARM, R.drawable.ic_me_alarm, R.string.me_accounts_alarm_smoke);
        myAlarm = new MeSettingItemModel(MeSettingItemType.MY_ALARM, R.drawable.ic_me_alarm, R.string.me_accounts_alarm);
        nowTimeAlarm = new MeSettingItemModel(MeSettingItemType.NOW_TIME_ALARM, R.drawable.ic_me_nowtime, R.string.me_accounts_hour);
        characterChange = new MeSettingItemModel(MeSettingItemType.CHARACTER_CHANGE, R.drawable.ic_me_characters, R.string.menu_personality);
        customWakeupWord = new MeSettingItemModel(MeSettingItemType.CUSTOM_WAKEUP_WORD, R.drawable.ic_wake_word, R.string.me_wake_word);
        smartHome = new MeSettingItemModel(MeSettingItemType.SMART_HOME, R.drawable.ic_me_smart_home, R.string.me_accounts_equipment);
        avoidWakeupMode = new MeSettingItemModel(MeSettingItemType.AVOID_WAKEUP_MODE, R.drawable.ic_askfree, R.string.askfree_title);
        videoCall = new MeSettingItemModel(MeSettingItemType.VIDEO_CALL, R.drawable.icon_video_call, R.string.me_accounts_video);
        AppMethodBeat.o(103875);
    }

    /**
     * Its static initializer runs only on the first reference from getInstance, separately from
     * the static block of the outer class.
     */
    private static class SingletonHolder {
        private final static MeSettingItems instance;

        static {
            AppMethodBeat.i(76706);
            instance = new MeSettingItems();
            AppMethodBeat.o(76706);
        }
    }
}
