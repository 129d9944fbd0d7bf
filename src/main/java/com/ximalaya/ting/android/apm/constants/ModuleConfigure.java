/*
 * Lists the known modules with their class names, and creates one instance per module name by
 * reflection on first use, caching it.
 */
package com.ximalaya.ting.android.apm.constants;

import com.ximalaya.ting.android.apm.data.ModuleInfo;
import com.ximalaya.ting.android.apmbase.IApmModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已知的 APM 模块。访问 sModuleList 与已创建的模块时需持有 sModuleLock
 */
public class ModuleConfigure {
    public static final Object sModuleLock = new Object();
    public static final List<ModuleInfo> sModuleList = new ArrayList<>();
    /**
     * A plain HashMap, so getModule and getSavedModule depend on callers holding sModuleLock.
     */
    private static final Map<String, IApmModule> sSavedModules = new HashMap<>();

    static {
        sModuleList.add(new ModuleInfo("startup", "com.ximalaya.ting.android.apm.startup.ApmStartUpModule"));
    }

    /**
     * 取已创建的模块，没有时按类名创建并保存；类不存在时返回 null
     */
    public static IApmModule getModule(ModuleInfo info) throws Exception {
        IApmModule module = sSavedModules.get(info.mName);
        if (module == null) {
            try {
                // Needs a public no-argument constructor; other reflection failures, and a class
                // that is not an IApmModule, propagate to the caller.
                module = (IApmModule) Class.forName(info.mClassName).newInstance();
            } catch (ClassNotFoundException e) {
                // A missing class is not cached, so every later call tries the lookup again.
                return null;
            }
            sSavedModules.put(info.mName, module);
        }
        return module;
    }

    public static IApmModule getSavedModule(String name) {
        return sSavedModules.get(name);
    }
}
