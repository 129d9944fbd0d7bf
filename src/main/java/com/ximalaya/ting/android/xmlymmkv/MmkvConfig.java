/*
 * A process-wide singleton that initialises MMKV at most once. init is synchronized and returns
 * early after a success, and it uses the application context so no Activity is held.
 */
package com.ximalaya.ting.android.xmlymmkv;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * MMKV 初始化：so 经 ReLinker 加载，数据放在应用文件目录的 mmkv 下
 */
public class MmkvConfig {
    private static final MmkvConfig sInstance = new MmkvConfig();
    private volatile boolean initialized;

    public static MmkvConfig getInstance() {
        return sInstance;
    }

    public synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        Context app = context.getApplicationContext();
        MMKV.initialize(app.getFilesDir().getAbsolutePath() + "/mmkv", new RelinkerLibLoader(this, app));
        // Set only after initialize returns, so a failed call lets a later init retry.
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
