/*
 * Sends "xy_m_click" page-click events. The three shorter overloads chain down to the six-argument
 * form, and each fills what it lacks with "". report(block, function) leaves page, item type, item
 * id and block id empty, and report(page, block, function) leaves item type, item id and block id
 * empty.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面点击上报
 */
public class ClickReport {

    public static void report(String block, String function) {
        AppMethodBeat.i(52648);
        // block moves to the fourth position here because the five-argument form takes page,
        // itemType and itemId first.
        report("", "", "", block, function);
        AppMethodBeat.o(52648);
    }

    public static void report(String page, String block, String function) {
        AppMethodBeat.i(52651);
        report(page, "", "", block, function);
        AppMethodBeat.o(52651);
    }

    public static void report(String page, String itemType, String itemId, String block, String function) {
        AppMethodBeat.i(52654);
        report(page, itemType, itemId, block, function, "");
        AppMethodBeat.o(52654);
    }

    /**
     * Every overload ends here, so all six keys are always present.
     */
    public static void report(String page, String itemType, String itemId, String block, String function, String blockId) {
        AppMethodBeat.i(52660);
        Map<String, String> map = new HashMap<>(6);
        map.put("page", page);
        map.put("item_type", itemType);
        map.put("item_id", itemId);
        map.put("block", block);
        map.put("function", function);
        map.put("block_id", blockId);
        SupportWrapper.report("xy_m_click",map);
        AppMethodBeat.o(52660);
    }

}
