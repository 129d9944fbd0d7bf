/*
 * Stores the config and logger it is given in static fields that other startup classes can read,
 * then calls StartUpRecord.init. initForDebugger reuses init with an enabled, full-sample config,
 * and release clears both fields. Its deserializer restores lines typed "apm"/"startup" into
 * StartUpUploadItem.
 */
package com.ximalaya.ting.android.apm.startup;

import android.app.Application;

import com.ximalaya.ting.android.apmbase.IApmModule;
import com.ximalaya.ting.android.apmbase.IModuleLogger;
import com.ximalaya.ting.android.apmbase.ModuleConfig;
import com.ximalaya.ting.android.apmbase.debugger.IDebugSession;
import com.ximalaya.ting.android.apmbase.statistic.AbsStatData;
import com.ximalaya.ting.android.apmbase.statistic.IAntiSerializer;

/**
 * 启动耗时模块：配置下发后记录配置与日志通道，StartUpRecord 在启动完成时通过它上报
 */
public class ApmStartUpModule implements IApmModule {
    /**
     * Null before init and after release, so readers must check for null.
     */
    public static volatile ModuleConfig sModuleConfig;
    public static volatile IModuleLogger mIModuleLogger;

    @Override
    public String getModuleName() {
        return "startup";
    }

    @Override
    public void init(Application application, ModuleConfig config, boolean serviceInited, IModuleLogger logger) {
        // SLog output is switched by the serviceInited flag.
        SLog.sDebuggable = serviceInited;
        sModuleConfig = config;
        mIModuleLogger = logger;
        StartUpRecord.init();
    }

    @Override
    public void initForDebugger(Application application, IModuleLogger logger) {
        ModuleConfig config = new ModuleConfig();
        config.setEnable(true);
        config.setSampleRate(1);
        // Passing true for serviceInited turns on SLog output for debugger sessions.
        init(application, config, true, logger);
    }

    @Override
    public IDebugSession connectDebugger(IDebugSession debugger) {
        // This module offers no debugger session.
        return null;
    }

    @Override
    public IAntiSerializer createAntiSerializer() {
        return new IAntiSerializer() {
            @Override
            public boolean canHandleType(String key, String subKey) {
                // Both key and subKey must match exactly, and the match is case-sensitive.
                return "apm".equals(key) && "startup".equals(subKey);
            }

            @Override
            public AbsStatData antiSerialize(String key, String subKey, String jsonString) {
                return StartUpUploadItem.fromJson(jsonString);
            }
        };
    }

    @Override
    public void release(Application application) {
        // Both fields are volatile, so other threads see the nulls once release runs.
        sModuleConfig = null;
        mIModuleLogger = null;
    }
}
