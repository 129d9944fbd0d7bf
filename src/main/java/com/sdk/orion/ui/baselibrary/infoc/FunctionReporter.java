/*
 * Sends an "xy_m_function_click" event with the pressed button and an id.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.HostInfocEnv;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能界面点击上报
 */

public class FunctionReporter {

    /**
     * Both arguments go in as given, so a null value is stored as null in the map.
     */
    public static void report(String button, String id) {
        AppMethodBeat.i(83077);
        new HostInfocEnv();
        Map<String, String> map = new HashMap<>(2);
        map.put("button", button);
        map.put("id", id);
        SupportWrapper.report("xy_m_function_click", map);
        AppMethodBeat.o(83077);
    }
}
