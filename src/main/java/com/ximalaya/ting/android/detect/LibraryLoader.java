/*
 * Hook for loading a named native library, used by PhoneGrade.init in place of System.loadLibrary.
 */
package com.ximalaya.ting.android.detect;

import android.content.Context;

/**
 * 加载SO库
 */
public interface LibraryLoader {
    void load(Context context, String libName);
}
