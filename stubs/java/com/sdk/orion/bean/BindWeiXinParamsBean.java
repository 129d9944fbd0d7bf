// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class BindWeiXinParamsBean {
    private String code;
    private String access_token;
    private String client_id;
    private String skill_id;
    private String platform_id;
    private String timestamp;

    public String getCode() {
        return code;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getSkill_id() {
        return skill_id;
    }

    public String getPlatform_id() {
        return platform_id;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
