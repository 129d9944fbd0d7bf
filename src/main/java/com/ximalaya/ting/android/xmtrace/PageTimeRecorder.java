/*
 * Host hook that receives a page's show time together with its class name.
 */
package com.ximalaya.ting.android.xmtrace;

/**
 * 宿主记录页面展示时间
 */
public interface PageTimeRecorder {
    void recordPageShow(long time, String className);
}
