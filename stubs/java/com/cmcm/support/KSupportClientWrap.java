// Stand-in for the KSupport ("infoc") analytics SDK (outside code, the maker's analytics server): instead of
// queueing reports for upload it keeps every report of the process in memory, table by table (reported(table)).
package com.cmcm.support;

import java.util.ArrayList;
import java.util.List;

public class KSupportClientWrap {

    private static final List<String[]> sReports = new ArrayList<>();

    private ISupportContext mContext;
    private ISupportCallback mCallback;

    public void init(ISupportContext context, ISupportCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * Keeps the report with the client's public data in front: "public&data".
     */
    public void report(String data, String table, boolean immediate) {
        String line = mContext.getPublicData() + "&" + data;
        synchronized (sReports) {
            sReports.add(new String[]{table, line});
        }
        if (Boolean.TRUE.equals(mContext.isDebugMode()) && mCallback != null) {
            mCallback.onPrintLog((immediate ? "report now " : "queue ") + table + " " + line);
        }
    }

    /** What was reported to the table so far, oldest first. */
    public static List<String> reported(String table) {
        List<String> lines = new ArrayList<>();
        synchronized (sReports) {
            for (String[] report : sReports) {
                if (report[0].equals(table)) {
                    lines.add(report[1]);
                }
            }
        }
        return lines;
    }
}
