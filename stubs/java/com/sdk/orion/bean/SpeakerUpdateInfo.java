// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class SpeakerUpdateInfo {
    public String id;
    public String title;
    public String h5_link;
}
