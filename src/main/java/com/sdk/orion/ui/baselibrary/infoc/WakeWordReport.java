/*
 * Builds one wake-word analytics event from five caller-supplied strings and hands it to
 * SupportWrapper.report under a fixed event name. The public constants are the code values callers
 * pass as action, status and the current-word flag. report does not check them, so any string goes
 * into the map as given.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class WakeWordReport {
    public static final String ACTION_ADD = "1";
    public static final String ACTION_EDIT = "2";
    public static final String ACTION_DELETE = "3";
    public static final String STATUS_BUILD_START = "1";
    public static final String STATUS_BUILD_BACK = "2";
    public static final String STATUS_BUILD_COMPLETE = "3";
    public static final String STATUS_DELETE = "4";
    public static final String CURRENT_WORD = "1";
    public static final String CURRENT_WORD_NO = "2";

    /**
     * Keys are fixed snake-case names. HashMap accepts null values, so a null argument is stored
     * rather than rejected.
     */
    public static void report(String action, String status, String words, String pinyin, String isTheWord){
        AppMethodBeat.i(24687);
        // The initial capacity of 5 matches the five entries put below.
        Map<String, String> params = new HashMap<>(5);
        params.put("action", action);
        params.put("status", status);
        params.put("words", words);
        params.put("pinyin", pinyin);
        params.put("is_theword", isTheWord);

        SupportWrapper.report("xy_m_wokenWords", params);
        AppMethodBeat.o(24687);
    }
}
