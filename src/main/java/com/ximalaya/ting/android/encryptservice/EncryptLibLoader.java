/*
 * Hook for loading a named native library, used by EncryptUtil.init.
 */
package com.ximalaya.ting.android.encryptservice;

import android.content.Context;

/**
 * 加载SO库
 */
public interface EncryptLibLoader {
     void load(Context context, String libName);
}
