/*
 * Builds fresh lists of option beans for the alarm screens. Labels are read from string resources
 * through BaseApp's application context, and some entries are prefixed with the name configured in
 * OrionResConfig. Because resources are looked up at call time, the labels follow the app
 * context's current configuration. Each call allocates a new list and new beans, so a caller may
 * modify its result without affecting later calls.
 */
package com.sdk.orion.lib.myalarm.utils;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.bean.OrionDefaultAlarmCustomBean;
import com.sdk.orion.lib.myalarm.bean.OrionDefaultSetTypeBean;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

/**
 * 提供一些静态方法用于获取闹钟设置中的bean
 */
public class OrionAccountAlarmUtil {

    /**
     * 获取设置闹钟首页静态数据的方法
     */
    public static ArrayList<OrionDefaultSetTypeBean> getDefaultSetType() {
        AppMethodBeat.i(9006);
        ArrayList<OrionDefaultSetTypeBean> data = new ArrayList<>();
        // List indexes follow the add order: FM at 0, CUSTOM at 1, CLASSIC at 2. FM prefixes the
        // configured name to both strings, while CUSTOM prefixes it only to its second string.
        data.add(new OrionDefaultSetTypeBean(OrionResConfig.getInstance().getName() + BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_diantai),
                OrionResConfig.getInstance().getName() + BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_call_you_get_up),
                OrionDefaultSetTypeBean.Type.FM));
        data.add(new OrionDefaultSetTypeBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_custom),
                OrionResConfig.getInstance().getName() + BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_play_for_you),
                OrionDefaultSetTypeBean.Type.CUSTOM));
        // CLASSIC gets an empty second string rather than null.
        data.add(new OrionDefaultSetTypeBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_classical_music),
                "",
                OrionDefaultSetTypeBean.Type.CLASSIC));
        AppMethodBeat.o(9006);
        return data;
    }

    /**
     * 获取自定义闹钟界面静态数据
     */
    public static ArrayList<OrionDefaultAlarmCustomBean> getDefaultAlarmCustom() {
        AppMethodBeat.i(9007);
        ArrayList<OrionDefaultAlarmCustomBean> data = new ArrayList<>();
        // Four entries in this order, MUSIC, FM, NEWS and BROADCAST, each with an empty second
        // string.
        data.add(new OrionDefaultAlarmCustomBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_music), "", OrionDefaultAlarmCustomBean.Type.MUSIC));
        data.add(new OrionDefaultAlarmCustomBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_yousheng), "", OrionDefaultAlarmCustomBean.Type.FM));
        data.add(new OrionDefaultAlarmCustomBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_news), "", OrionDefaultAlarmCustomBean.Type.NEWS));
        data.add(new OrionDefaultAlarmCustomBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_broadcast), "", OrionDefaultAlarmCustomBean.Type.BROADCAST));
        AppMethodBeat.o(9007);
        return data;
    }

    /**
     * 获取小宝自定义闹钟界面静态数据
     */
    public static ArrayList<OrionDefaultAlarmCustomBean> getXiaoBaoAlarmCustom() {
        AppMethodBeat.i(9008);
        ArrayList<OrionDefaultAlarmCustomBean> data = new ArrayList<>();
        // A two-entry subset of getDefaultAlarmCustom with the same labels, MUSIC then NEWS; FM
        // and BROADCAST are left out.
        data.add(new OrionDefaultAlarmCustomBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_music), "", OrionDefaultAlarmCustomBean.Type.MUSIC));
        data.add(new OrionDefaultAlarmCustomBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_news), "", OrionDefaultAlarmCustomBean.Type.NEWS));
        AppMethodBeat.o(9008);
        return data;
    }
}
