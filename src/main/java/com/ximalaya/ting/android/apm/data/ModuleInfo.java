/*
 * Immutable pair of a module name and its implementation class name, from which ModuleConfigure
 * creates the module.
 */
package com.ximalaya.ting.android.apm.data;

/**
 * 模块名与实现类名，模块在第一次用到时按类名创建
 */
public class ModuleInfo {
    public final String mName;
    public final String mClassName;

    public ModuleInfo(String name, String className) {
        mName = name;
        mClassName = className;
    }
}
