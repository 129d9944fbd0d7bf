// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class VideoRecentlyCallBean {
    private String call_record_id;

    public String getCall_record_id() {
        return call_record_id;
    }
}
