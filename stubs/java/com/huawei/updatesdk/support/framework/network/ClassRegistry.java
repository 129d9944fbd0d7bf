/*
 * Stand-in for the Huawei update SDK's request/response class registry (outside code, not served).
 */
package com.huawei.updatesdk.support.framework.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClassRegistry {
    private static final Map<String, Class<?>> sClasses = new ConcurrentHashMap<>();

    public static void register(String method, Class<?> cls) {
        sClasses.put(method, cls);
    }

    public static Class<?> get(String method) {
        return sClasses.get(method);
    }
}
