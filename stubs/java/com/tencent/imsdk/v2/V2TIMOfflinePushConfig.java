// Stand-in for the Tencent IM SDK (V2TIM; its messaging service cannot be had): the vendor push channel (business
// id and device token) that offline messages go through.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    private final long businessID;
    private final String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.businessID = businessID;
        this.token = token;
    }
}
