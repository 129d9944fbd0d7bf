/*
 * Sink that takes one stat record together with its module name, type and method tag.
 */
package com.ximalaya.ting.android.apmbase;

import com.ximalaya.ting.android.apmbase.statistic.AbsStatData;

public interface IModuleLogger {
    void log(String module, String type, String methodTag, AbsStatData data);
}
