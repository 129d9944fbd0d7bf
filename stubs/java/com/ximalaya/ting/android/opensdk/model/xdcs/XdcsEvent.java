// Stand-in for the content platform SDK (outside code): one user-tracking event with its properties.
package com.ximalaya.ting.android.opensdk.model.xdcs;

import java.util.HashMap;
import java.util.Map;

public class XdcsEvent {
    private Map<String, String> props = new HashMap<>();
    private long ts;

    public Map<String, String> getProps() {
        return props;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }
}
