/*
 * Sends an "xy_m_active" event with the speaker SN and then reschedules itself on a main-thread
 * Handler every ten minutes, so one call to report() starts a repeating cycle. The static Handler
 * and Runnable are shared by all calls, and the Runnable only calls report() again.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import android.os.Handler;
import android.os.Looper;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class ActiveReport {
    private static Handler mHandler;
    private static Runnable mRunnable;

    static {
        AppMethodBeat.i(53118);
        mHandler = new Handler(Looper.getMainLooper());
        mRunnable = new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(44870);
                report();
                AppMethodBeat.o(44870);
            }
        };
        AppMethodBeat.o(53118);
    }

    //活跃上报，每10分钟重复一次
    public static void report(){
        AppMethodBeat.i(53116);
        // Removing any pending run before posting keeps at most one scheduled repeat, so calling
        // report() again restarts the ten-minute wait instead of starting a second cycle.
        mHandler.removeCallbacks(mRunnable);

        Map<String, String> map = new HashMap<>(2);
        map.put("active", "1");
        map.put("SN", Constant.getSpeakerSn());
        SupportWrapper.report("xy_m_active", map);

        // 10 * 60 * 1000L is 600000 ms, and later runs execute on the main looper whatever thread
        // made the first call.
        mHandler.postDelayed(mRunnable, 10 * 60 * 1000L);
        AppMethodBeat.o(53116);
    }
}
