/*
 * Receives module data, tagged with an action and a version, for a debugger.
 */
package com.ximalaya.ting.android.apm;

/**
 * 调试器接收模块数据
 */
public interface ApmDataCallback {
    void onReceiveData(String action, String version, String data);
}
