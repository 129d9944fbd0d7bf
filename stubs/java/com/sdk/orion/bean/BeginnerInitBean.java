// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class BeginnerInitBean {
    private boolean vip_showed;
    private boolean interest_showed;

    public boolean isVip_showed() {
        return vip_showed;
    }

    public boolean isInterest_showed() {
        return interest_showed;
    }
}
