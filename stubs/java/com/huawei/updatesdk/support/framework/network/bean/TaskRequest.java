/*
 * Stand-in for the Huawei update SDK's request bean (outside code, not served).
 */
package com.huawei.updatesdk.support.framework.network.bean;

public class TaskRequest {
    private final String url;
    private final String body;

    public TaskRequest(String url, String body) {
        this.url = url;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body == null ? "" : body;
    }
}
