// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class RefreshTokenParamsBean {
    private String grant_type;
    private String refresh_token;
    private String client_id;
    private String client_secret;
    private String timestamp;

    public String getGrant_type() {
        return grant_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getClient_secret() {
        return client_secret;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
