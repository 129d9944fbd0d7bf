/*
 * Two stateless static helpers. The result line joins both arguments, e.g. result "失败" and reason
 * "超时" log "登录失败：超时".
 */
package com.aldazo.aispeaker.xtzs.track.login;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;

/**
 * 登录埋点：登录按钮的点击上报，授权结果记入日志
 */
public class LoginLogger {
    private static final String TAG = "LoginLogger";

    public static void logLoginClick() {
        ClickReport.report("登录页", "", "登录");
    }

    public static void logLoginResult(String result, String reason) {
        LogUtil.i(TAG, "登录" + result + "：" + reason);
    }
}
