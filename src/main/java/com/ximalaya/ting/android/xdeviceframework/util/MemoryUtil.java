package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Frees what can be rebuilt when the system runs short of memory.
 */
public class MemoryUtil {
    public static void releaseMemory(Context context) {
        Glide.get(context).clearMemory();
        System.gc();
    }
}
