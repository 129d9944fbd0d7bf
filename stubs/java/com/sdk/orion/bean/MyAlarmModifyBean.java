// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class MyAlarmModifyBean {
    private boolean is_modified;
    private String msg;

    public boolean isIs_modified() {
        return is_modified;
    }

    public String getMsg() {
        return msg;
    }
}
