// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class PackageGetBean {
    private int rst;
    private int status;
    private String msg;

    public int getRst() {
        return rst;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
