/*
 * Adds a serial flag to TaskRequest. It starts false and is only stored here, for whatever
 * schedules the request to read.
 */
package com.huawei.updatesdk.service.api;

import com.huawei.updatesdk.support.framework.network.bean.TaskRequest;

/**
 * 发往应用市场的请求，serial 为 true 时与其他串行请求依次执行
 */
public class TaskRequestInfo extends TaskRequest {
    private boolean serial;

    public TaskRequestInfo(String url, String body) {
        super(url, body);
    }

    public boolean isSerial() {
        return serial;
    }

    public void setSerial(boolean serial) {
        this.serial = serial;
    }
}
