// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class AuthorizeParamsBean {
    private String response_type;
    private String client_id;
    private String access_token;
    private String scope;
    private String format;
    private String timestamp;

    public String getResponse_type() {
        return response_type;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getScope() {
        return scope;
    }

    public String getFormat() {
        return format;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
