package com.aldazo.aispeaker.xtzs.push;

import com.sdk.orion.bean.SpeakerInfo;

/**
 * Posted when the speaker shown or selected changed; speakerInfo is null when the whole list changed.
 */
public class SpeakerChangeEvent {

    public final SpeakerInfo speakerInfo;
    public final boolean byUser;

    public SpeakerChangeEvent() {
        this(null, false);
    }

    public SpeakerChangeEvent(SpeakerInfo speakerInfo, boolean byUser) {
        this.speakerInfo = speakerInfo;
        this.byUser = byUser;
    }
}
