/*
 * Stand-in for the Huawei update SDK's request callback (outside code, not served).
 */
package com.huawei.updatesdk.support.framework.network.bean;

public interface TaskCallback {
    void onCompleted(TaskRequest request, ResponseBean response);
}
