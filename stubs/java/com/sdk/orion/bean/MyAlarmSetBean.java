// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class MyAlarmSetBean {
    private boolean is_set;
    private String msg;

    public boolean isIs_set() {
        return is_set;
    }

    public String getMsg() {
        return msg;
    }
}
