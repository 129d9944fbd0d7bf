/*
 * Turns a JSON string from an H5 page into a report: table_name picks the event name, and every
 * entry of the data object becomes a string key and value. Parse errors are caught and printed,
 * and nothing is sent unless a non-empty table name was read.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import android.text.TextUtils;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5界面数据上报
 */
public class H5Report {
    /**
     * report
     *
     * @param content: {"table_name":XXXX,"data":{"a0":"xx","a1":"xx"}}";
     */
    public static void report(String content) {
        AppMethodBeat.i(59215);
        LogUtils.d("testReport report:" + content);
        Map<String, String> map = new HashMap<>();
        String tableName = "";
        try {
            // Malformed JSON throws here, which leaves tableName as "" so that no report is made.
            JSONObject jsonObject = new JSONObject(content);
            // optString returns "" when the key is absent, which also stops the report.
            tableName = jsonObject.optString("table_name");
            LogUtils.d("testReport report tableName:" + tableName);
            JSONObject dataObject = jsonObject.optJSONObject("data");
            // If data is missing or is not an object, the event is still sent, with an empty map.
            if (dataObject != null) {
                Iterator<String> iterator = dataObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // optString turns non-string values into text, so {"a0":1} stores "1".
                    String val = dataObject.optString(key);
                    LogUtils.d("testReport report key:" + key + ", val:" + val);
                    map.put(key, val);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, {"table_name":"xy_m_x","data":{"a0":"1"}} sends the event xy_m_x with a0
        // set to "1".
        if (!TextUtils.isEmpty(tableName)) {
            LogUtils.d("testReport report map.size:" + map.size());
            SupportWrapper.report(tableName, map);
        }
        AppMethodBeat.o(59215);
    }
}
