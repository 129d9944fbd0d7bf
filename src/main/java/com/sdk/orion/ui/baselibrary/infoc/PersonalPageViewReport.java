/*
 * Reports exposure and clicks for the persona-switch page by passing fixed page, item type,
 * function and block labels to XYMPageViewTable and ClickReport. The two switch helpers turn short
 * keys from callers into the Chinese labels those reports expect. No state is held; the class only
 * forwards data.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import android.text.TextUtils;

import com.sdk.orion.ui.baselibrary.infoc.table.XYMPageViewTable;

public class PersonalPageViewReport {
    private static final String KERNEL_TYPE = "native";
    private static final String PAGE = "人设切换页";//人设切换页
    private static final String ITEM_TYPE = "人设";//人设
    private static final String FUNCTION = "选择";//选择
    private static final String BLOCK = "确认切换人设弹框";


    /**
     * These label constants are reachable through the class name alone, so no instance of this
     * inner class is ever needed.
     */
    public class Source {
        public static final String SOURCE_ME = "我页";//我页
        public static final String SOURCE_DEVICE_SETTING = "音箱设置页";//音箱设置页
    }


    public class Function {
        public static final String FUNCTION_THINK = "再想想";//再想想
        public static final String FUNCTION_SURE = "确认";//确认
    }

    /**
     * Sends a page exposure for the persona-switch page; source should be one of the Source
     * labels, such as the result of switchSource.
     */
    public static void report(String source) { // 人设切换页的曝光
        XYMPageViewTable.report(PersonalPageViewReport.KERNEL_TYPE, PersonalPageViewReport.PAGE, source);
    }

    /**
     * The outer button click uses an empty block and the fixed FUNCTION label.
     */
    public static void reportCLick(String id) {// 外层按钮点击
        ClickReport.report(PersonalPageViewReport.PAGE, PersonalPageViewReport.ITEM_TYPE, id, "", PersonalPageViewReport.FUNCTION);
    }

    /**
     * A click inside the confirm dialog sends the BLOCK label, with function taken from the
     * caller, typically from switchFunction.
     */
    public static void reportCLick(String id, String function) {// 内层弹框按钮点击
        ClickReport.report(PersonalPageViewReport.PAGE, PersonalPageViewReport.ITEM_TYPE, id, PersonalPageViewReport.BLOCK, function);
    }

    /**
     * Matches case-sensitively: "me" gives SOURCE_ME, "device" gives SOURCE_DEVICE_SETTING, and
     * null, "" or any other key such as "Me" gives "".
     */
    public static String switchSource(String key) { // 切换source字段
        String value = "";
        if (TextUtils.isEmpty(key)) {
            return value;
        }
        switch (key) {
            case "me":
                value = PersonalPageViewReport.Source.SOURCE_ME;
                break;
            case "device":
                value = PersonalPageViewReport.Source.SOURCE_DEVICE_SETTING;
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * Uses the same pattern as switchSource: "think" or "sure" map to their labels, and anything
     * else yields "".
     */
    public static String switchFunction(String key) { // 切换function字段
        String value = "";
        if (TextUtils.isEmpty(key)) {
            return value;
        }
        switch (key) {
            case "think":
                value = PersonalPageViewReport.Function.FUNCTION_THINK;
                break;
            case "sure":
                value = PersonalPageViewReport.Function.FUNCTION_SURE;
                break;
            default:
                break;
        }
        return value;
    }

}
