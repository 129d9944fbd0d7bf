/*
 * Maps the DebugHelper flag and debug tag to an environment code and a name. The code is 0 only
 * when debug is enabled and the tag is 1, and 2 in every other case. getEnvironmentName therefore
 * yields only "debug" or "online"; with these codes its case 1 and default branches are not
 * reached.
 */
package com.aldazo.aispeaker.xtzs.utils;

import com.aldazo.aispeaker.xtzs.debug.DebugHelper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class EnvironmentUtil {


    /**
     * 获取当前的环境code 0 = debug 1 = pre, 2 = release
     */
    public
    static int getEnvironmentCode() {
        AppMethodBeat.i(88776);
        if (DebugHelper.debugEnabled) {
            int debugTag = DebugHelper.getInstance().getDebugTag();
            if (debugTag == 1) {
                AppMethodBeat.o(88776);
                return 0;
            }
        }

        AppMethodBeat.o(88776);
        return 2;
    }


    /**
     * 获取当前的环境名称 0 = debug 1 = pre, 2 = release ,默认为debug
     */
    public
    static String getEnvironmentName() {
        AppMethodBeat.i(88775);
        String result = "debug";
        switch (getEnvironmentCode()) {
            case 0:
                result = "debug";
                break;
            case 1:
                result = "pre";
                break;
            case 2:
                result = "online";
                break;
            default:
                break;
        }
        AppMethodBeat.o(88775);
        return result;
    }


}
