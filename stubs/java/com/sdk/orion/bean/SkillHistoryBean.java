// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class SkillHistoryBean {
    private String version;
    private long version_update_time;
    private String version_info;

    public String getVersion() {
        return version;
    }

    public long getVersion_update_time() {
        return version_update_time;
    }

    public String getVersion_info() {
        return version_info;
    }
}
