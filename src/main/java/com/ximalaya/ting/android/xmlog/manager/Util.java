/*
 * Gives the running process's name, as ProcessUtil reports it for the context.
 */
package com.ximalaya.ting.android.xmlog.manager;

import android.content.Context;

import com.ximalaya.ting.android.apmbase.util.ProcessUtil;

public class Util {
    public static String getProcessName(Context context) {
        return ProcessUtil.getCurProcessName(context);
    }
}
