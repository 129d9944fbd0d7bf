// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class ConnectedStatus {
    private int wifiStatus;

    public int getWifiStatus() {
        return wifiStatus;
    }
}
