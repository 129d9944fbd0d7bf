// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class SdkConfigBean {
    private String ovsClientId;
    private String ovsClientSecret;
    private String uClientId;
    private String uClientSecret;

    public String getOvsClientId() {
        return ovsClientId;
    }

    public void setOvsClientId(String ovsClientId) {
        this.ovsClientId = ovsClientId;
    }

    public void setOvsClientSecret(String ovsClientSecret) {
        this.ovsClientSecret = ovsClientSecret;
    }

    public String getUClientId() {
        return uClientId;
    }

    public void setUClientId(String uClientId) {
        this.uClientId = uClientId;
    }

    public void setUClientSecret(String uClientSecret) {
        this.uClientSecret = uClientSecret;
    }

    public String getOvsClientSecret() {
        return ovsClientSecret;
    }

    public String getUClientSecret() {
        return uClientSecret;
    }
}
