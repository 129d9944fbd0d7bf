// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import java.util.List;

public class CommandListBean {
    private List<CommandBean> data;

    public List<CommandBean> getData() {
        return data;
    }
}
