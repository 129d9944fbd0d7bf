/*
 * Works out which process the app is running in. init takes the name from getProcessName, and
 * updateProcess records the calling thread and sets the push or main flag that isMainProcess
 * reports. getProcessName tries /proc/self/cmdline, then ActivityManager, then the application's
 * declared process name. Until init succeeds, isMainProcess returns false.
 */
package com.aldazo.aispeaker.xtzs.utils.process;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.aldazo.aispeaker.xtzs.debug.DebugHelper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;

public class ProcessUtils2 {

    private static Thread processThread;
    /**
     * Both flags start false, are only ever set to true and are never cleared.
     */
    private static boolean mainProcess;
    private static boolean pushProcess;

    private static void updateProcess(String processName) {
        AppMethodBeat.i(106357);
        processThread = Thread.currentThread();
        // The push check comes first: "com.app:pushservice" sets pushProcess, "com.app" sets
        // mainProcess, and "com.app:other" sets neither.
        if (processName.contains(":pushservice")) {
            pushProcess = true;
        } else if (isMainProcessName(processName)) {
            mainProcess = true;
        }
        AppMethodBeat.o(106357);
    }

    public static void init(Context context) {
        AppMethodBeat.i(106356);
        try {
            updateProcess(getProcessName(context));
        } catch (Throwable throwable) {
            // In debug builds the failure propagates; otherwise it is printed and both flags keep
            // their values.
            if (DebugHelper.debugEnabled) {
                AppMethodBeat.o(106356);
                throw throwable;
            }
            throwable.printStackTrace();
        }
        AppMethodBeat.o(106356);
    }

    public static boolean isMainProcess() {
        return mainProcess;
    }

    private static boolean isMainProcessName(String procName) {
        AppMethodBeat.i(106358);
        // A main process name is non-empty and contains no ':', the character that secondary
        // process names use.
        boolean result = !TextUtils.isEmpty(procName) && !procName.contains(":");
        AppMethodBeat.o(106358);
        return result;
    }

    public static String getProcessName(Context context) {
        AppMethodBeat.i(106367);
        // 优先从 /proc/self/cmdline 读取进程名，失败再查 ActivityManager
        File file = new File("/proc/self/cmdline");
        // cmdline holds the arguments separated by NUL bytes. readLine reads up to the first
        // newline, and trim strips leading and trailing NULs because it removes characters up to
        // U+0020.
        if (file.exists() && !file.isDirectory()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                String procName = reader.readLine();
                if (!TextUtils.isEmpty(procName)) {
                    procName = procName.trim();
                    try {
                        reader.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppMethodBeat.o(106367);
                    return procName;
                }
                // An empty first line closes the reader and falls through to the ActivityManager
                // lookup.
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // An exception is printed, the reader is closed, and the lookup falls through to
                // ActivityManager.
                e.printStackTrace();
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception closeError) {
                        closeError.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                // Errors are not swallowed: the reader is closed and the Throwable is rethrown.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception closeError) {
                        closeError.printStackTrace();
                    }
                }
                AppMethodBeat.o(106367);
                throw th;
            }
        }
        // On API 21 and later, the running-process entry whose pid matches this process supplies
        // the name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
                if (processInfoList != null) {
                    for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                        if (info.pid == android.os.Process.myPid()) {
                            String procName = info.processName.trim();
                            AppMethodBeat.o(106367);
                            return procName;
                        }
                    }
                }
            }
        }
        // Last resort when neither lookup gives a name.
        String procName = context.getApplicationInfo().processName;
        AppMethodBeat.o(106367);
        return procName;
    }
}
