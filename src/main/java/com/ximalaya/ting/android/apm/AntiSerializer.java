/*
 * Keeps one shared registry of per-module deserializers keyed by module name, and restores a
 * stored data line into an AbsStatData by asking each registered deserializer whether it handles
 * the line's type and subType. The concurrent map lets registration and lookup happen on different
 * threads.
 */
package com.ximalaya.ting.android.apm;

import com.ximalaya.ting.android.apmbase.statistic.AbsStatData;
import com.ximalaya.ting.android.apmbase.statistic.IAntiSerializer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 各模块的反序列化器，按 type/subType 找到能还原本地数据行的模块
 */
public class AntiSerializer {
    private static final AntiSerializer sInstance = new AntiSerializer();
    private final Map<String, IAntiSerializer> mSerializers = new ConcurrentHashMap<>();

    public static AntiSerializer getInstance() {
        return sInstance;
    }

    public void addAntiSerializer(String moduleName, IAntiSerializer serializer) {
        // A null name or serializer is dropped silently; a repeated name replaces the earlier
        // serializer.
        if (moduleName != null && serializer != null) {
            mSerializers.put(moduleName, serializer);
        }
    }

    public String getModuleNameByType(String type, String subType) {
        // ConcurrentHashMap has no fixed iteration order, so if several serializers accept the
        // same type, which one wins is not fixed.
        for (Map.Entry<String, IAntiSerializer> entry : mSerializers.entrySet()) {
            if (entry.getValue().canHandleType(type, subType)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public AbsStatData antiSerializerData(String type, String subType, String line) {
        String moduleName = getModuleNameByType(type, subType);
        if (moduleName == null) {
            // No module accepts this type, so the line cannot be restored.
            return null;
        }
        return mSerializers.get(moduleName).antiSerialize(type, subType, line);
    }
}
