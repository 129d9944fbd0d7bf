/*
 * Wraps android.os.Trace so that systrace sections open and close only when the caller is on the
 * main thread; calls from other threads do nothing.
 */
package com.ximalaya.ting.android.host.systrace;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Looper;
import android.os.Trace;
import android.support.annotation.Keep;

/**
 * 仅在主线程中标记 systrace 区段，可以细化到方法内部具体耗时分布
 */
@Keep
public class TraceTag {
    
    private static final String TAG = "TraceTag";

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void i(String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Trace.beginSection(tag);
        }
    }
    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void o() {
        // Pair with an earlier i on the main thread, because Trace ends the most recently opened
        // section.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Trace.endSection();
        }
    }

}
