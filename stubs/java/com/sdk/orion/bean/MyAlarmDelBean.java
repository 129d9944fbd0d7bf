// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class MyAlarmDelBean {
    private boolean is_deleted;

    public boolean is_deleted() {
        return is_deleted;
    }
}
