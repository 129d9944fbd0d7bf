// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import java.io.Serializable;

public class SpeakerInfo implements Serializable {
    public String speakerId;
    public String sn;
    public String name;
    public String productId;
    public String osClientId;
    public String ssid;
    public String appVersion;
    public String sysVersion;
    public int status;
    public Attr attr;

    public static class Attr implements Serializable {
        private String avatar;
        private String icon;
        private String selected_icon;

        public String getAvatar() {
            return avatar;
        }

        public String getIcon() {
            return icon;
        }

        public String getSelected_icon() {
            return selected_icon;
        }
    }
}
