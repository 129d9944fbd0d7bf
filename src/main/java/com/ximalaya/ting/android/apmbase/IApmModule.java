package com.ximalaya.ting.android.apmbase;

import android.app.Application;

import com.ximalaya.ting.android.apmbase.debugger.IDebugSession;
import com.ximalaya.ting.android.apmbase.statistic.IAntiSerializer;

/**
 * APM 模块接口
 */
public interface IApmModule {

    /**
     * 模块名称
     */
    String getModuleName();

    /**
     * 初始化
     */
    void init(Application application, ModuleConfig config, boolean serviceInited, IModuleLogger logger);

    /**
     * 为调试器初始化
     */
    void initForDebugger(Application application, IModuleLogger logger);

    /**
     * 连接调试会话
     */
    IDebugSession connectDebugger(IDebugSession debugger);



    /**
     * 创建反序列化器
     */
    IAntiSerializer createAntiSerializer();

    /***
     * 释放模块
     */
    void release(Application application);


}
