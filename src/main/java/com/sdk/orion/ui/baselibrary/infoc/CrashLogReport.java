/*
 * Sends a crash log as the single key of an "xy_m_crash_log" event, cutting long logs down first.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class CrashLogReport {

    public static void report(String crashlog) {
        AppMethodBeat.i(22718);
        Map<String, String> map = new HashMap<>(2);
        // 控制内容 <4KB
        if (crashlog != null && crashlog.length() > 4000) {
            crashlog = crashlog.substring(0, 3999);
        }
        map.put("crashlog", crashlog);
        SupportWrapper.report("xy_m_crash_log", map);
        AppMethodBeat.o(22718);
    }

}
