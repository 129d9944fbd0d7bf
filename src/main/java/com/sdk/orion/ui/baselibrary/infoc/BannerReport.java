/*
 * Sends "xy_m_AppBanner" events with the keys from, title, code and action. reportShow and
 * reportClick read title and banner_id from a BannerItem, fix from to "1" and differ only in
 * action ("1" or "2"). report() takes every value from the caller and replaces a null or empty
 * title or code with "".
 */
package com.sdk.orion.ui.baselibrary.infoc;

import android.text.TextUtils;

import com.sdk.orion.bean.SkillListWithStyleBean;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class BannerReport {
    /**
     * The codes are strings because they go straight into the String map.
     */
    public static final String FROM_SKILL = "1";
    public static final String ACTION_EXPOSURE = "1";
    public static final String ACTION_CLICK = "2";

    public static void reportShow(SkillListWithStyleBean.BannerItem bean) {
        AppMethodBeat.i(59437);
        Map<String, String> map = new HashMap<>(4);
        map.put("from", FROM_SKILL);
        // Unlike report(), this passes title and banner_id as they are, and bean must be non-null.
        map.put("title", bean.title);
        map.put("code", bean.banner_id);
        map.put("action", ACTION_EXPOSURE);
        SupportWrapper.report("xy_m_AppBanner", map);
        AppMethodBeat.o(59437);
    }

    public static void reportClick(SkillListWithStyleBean.BannerItem bean) {
        AppMethodBeat.i(59439);
        Map<String, String> map = new HashMap<>(4);
        map.put("from", FROM_SKILL);
        map.put("title", bean.title);
        map.put("code", bean.banner_id);
        map.put("action", ACTION_CLICK);
        SupportWrapper.report("xy_m_AppBanner", map);
        AppMethodBeat.o(59439);
    }

    public static void report(String from, String title, String code, String action) {
        AppMethodBeat.i(59445);
        Map<String, String> map = new HashMap<>(4);
        map.put("from", from);
        // TextUtils.isEmpty is true for both null and "", so either one becomes "".
        map.put("title", TextUtils.isEmpty(title) ? "" : title);
        map.put("code", TextUtils.isEmpty(code) ? "" : code);
        map.put("action", action);
        SupportWrapper.report("xy_m_AppBanner", map);
        AppMethodBeat.o(59445);
    }
}
