package com.ximalaya.ting.android.xmlog.action;

/**
 * 由宿主加载日志引擎的 so 库，为空时使用 System.loadLibrary
 */
public interface ILogLibLoader {
    void loadLibrary(String libName);
}
