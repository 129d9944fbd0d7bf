/*
 * Records an app-active event by delegating to ActiveReport.report, with AppMethodBeat i and o
 * calls sharing one id around it.
 */
package com.sdk.orion.ui.baselibrary.infoc.record;

import com.sdk.orion.ui.baselibrary.infoc.ActiveReport;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class AppActiveReport {

    /**
     * app 活跃
     */
    public static void report() {
        AppMethodBeat.i(66081);
        ActiveReport.report();
        AppMethodBeat.o(66081);
    }

}
