/*
 * Writes each report to logcat at debug level under the tag InfocLog, as "table: data".
 */
package com.sdk.orion.ui.baselibrary.report;

import android.content.Context;
import android.util.Log;

/**
 * 把上报的数据写入日志, 便于核对
 */
public class InfocLog {
    private static final String TAG = "InfocLog";

    public static void log(Context context, String tableName, String data) {
        Log.d(TAG, tableName + ": " + data);
    }
}
