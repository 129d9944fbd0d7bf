// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class AppConfigBean {
    private String appKey;
    private String appSecret;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
}
