/*
 * Sends an "xy_m_myaipage_tab" event naming the tab that was selected.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class CommandTabReport {
    /**
     * These are string codes for the two tabs, but report() stores whatever tabName it gets
     * without checking it against them.
     */
    public static String ACTION_COMMAND = "1";  //指令集
    public static String ACTION_COMMAND_MARKET = "2";  //指令市场

    public static void report(String tabName) {
        AppMethodBeat.i(21824);
        Map<String, String> map = new HashMap<>(1);
        map.put("tab", tabName);
        SupportWrapper.report("xy_m_myaipage_tab", map);
        AppMethodBeat.o(21824);
    }
}
