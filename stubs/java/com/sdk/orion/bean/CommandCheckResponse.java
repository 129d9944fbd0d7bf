// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class CommandCheckResponse {
    private boolean status;
    private String text;

    public boolean isStatus() {
        return status;
    }

    public String getText() {
        return text;
    }
}
