/*
 * Finds the current process name and tells whether it is the app's main process. The name is
 * looked up once and kept in a static field, so later calls return it at once.
 */
package com.ximalaya.ting.android.apmbase.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

public class ProcessUtil {

    /**
     * Cached name; it stays empty until a lookup yields a non-empty name.
     */
    private static String sCurProcessName;

    public static String getCurProcessName(Context ctx) {
        // Every return path calls AppMethodBeat.o with the same number that was passed to
        // AppMethodBeat.i here, so any new exit must do the same.
        AppMethodBeat.i(60506);
        if (ctx == null) {
            AppMethodBeat.o(60506);
            return "";
        }

        if (!TextUtils.isEmpty(sCurProcessName)) {
            String str = sCurProcessName;
            AppMethodBeat.o(60506);
            return str;
        }

        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> pis = null;
        // A null ActivityManager or a failing call lands in the catch, which leaves pis null and
        // moves on to the fallbacks.
        try {
            pis = am.getRunningAppProcesses();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (pis != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : pis) {
                if (procInfo.pid == pid) {
                    sCurProcessName = procInfo.processName;
                    break;
                }
            }
        }

        // Fallback order is the running-process list first, then /proc/<pid>/cmdline, then the
        // package name.
        if (TextUtils.isEmpty(sCurProcessName)) {
            sCurProcessName = getProcessName();
        }

        if (TextUtils.isEmpty(sCurProcessName)) {
            sCurProcessName = ctx.getPackageName();
        }

        if (TextUtils.isEmpty(sCurProcessName)) {
            AppMethodBeat.o(60506);
            return "";
        }

        String str = sCurProcessName;
        AppMethodBeat.o(60506);
        return str;
    }

    private static String getProcessName() {
        AppMethodBeat.i(60508);
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            // trim() strips trailing NUL padding from cmdline. On an empty file readLine returns
            // null, and the resulting NullPointerException is caught, so the method returns null.
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            AppMethodBeat.o(60508);
            return processName;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(60508);
        return null;
    }

    /**
     * The main process is the one whose name equals the package name. A null context gives "" and
     * so false. If both lookups fail, the package-name fallback makes this return true.
     */
    public static boolean isMainProcess(Context ctx) {
        AppMethodBeat.i(60504);
        String processName = getCurProcessName(ctx);
        if (!TextUtils.isEmpty(processName)) {
            if (processName.equals(ctx.getPackageName())) {
                AppMethodBeat.o(60504);
                return true;
            }
        }
        AppMethodBeat.o(60504);
        return false;
    }
}
