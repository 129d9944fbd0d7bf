/*
 * Stand-in for the Huawei update SDK's response bean (outside code, not served).
 */
package com.huawei.updatesdk.support.framework.network.bean;

public class ResponseBean {
    private int responseCode;
    private String body;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
