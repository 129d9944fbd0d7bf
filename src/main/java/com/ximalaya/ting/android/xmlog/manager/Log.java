/*
 * A static facade: setLogImp installs one process-wide LogImp, and each static call forwards to
 * it. While none is set, calls do nothing, so logging before setup is dropped without error.
 */
package com.ximalaya.ting.android.xmlog.manager;

/**
 * 日志门面：把日志交给设置的实现（日志引擎），未设置时丢弃
 */
public class Log {
    public interface LogImp {
        void logD(String tag, String msg);

        void appenderClose();

        void appenderFlush(boolean isSync);
    }

    /**
     * Shared by every caller; replacing it redirects all later calls.
     */
    private static LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static LogImp getImpl() {
        return logImp;
    }

    public static void d(String tag, String msg) {
        if (logImp != null) {
            logImp.logD(tag, msg);
        }
    }

    public static void appenderClose() {
        if (logImp != null) {
            logImp.appenderClose();
        }
    }

    public static void appenderFlush(boolean isSync) {
        if (logImp != null) {
            logImp.appenderFlush(isSync);
        }
    }
}
