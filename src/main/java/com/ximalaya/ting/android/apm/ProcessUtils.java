/*
 * Gives the current process name, looked up from the Context that XmApm holds.
 */
package com.ximalaya.ting.android.apm;

import com.ximalaya.ting.android.apmbase.util.ProcessUtil;

/**
 * 当前进程名，取自 XmApm 初始化时的 Application
 */
public class ProcessUtils {
    public static String getProcessName() {
        return ProcessUtil.getCurProcessName(XmApm.getInstance().getContext());
    }
}
