/*
 * Immutable value holding one instrumented method's name, start time and cost time; the fields are
 * final and only getters are exposed.
 */
package com.ximalaya.ting.android.apm.startup;

/**
 * 启动过程中一个插桩方法的名称、开始时间与耗时
 */
public class MethodMonitorItem {
    private final String methodName;
    private final long methodStartTime;
    /**
     * Stored as given; this class converts no units.
     */
    private final long methodCostTime;

    public MethodMonitorItem(String methodName, long methodStartTime, long methodCostTime) {
        this.methodName = methodName;
        this.methodStartTime = methodStartTime;
        this.methodCostTime = methodCostTime;
    }

    public String getMethodName() {
        return methodName;
    }

    public long getMethodStartTime() {
        return methodStartTime;
    }

    public long getMethodCostTime() {
        return methodCostTime;
    }
}
