// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class ChildModeBean {
    private int childMode;

    public int getChildMode() {
        return childMode;
    }
}
