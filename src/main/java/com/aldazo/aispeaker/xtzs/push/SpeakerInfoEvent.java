package com.aldazo.aispeaker.xtzs.push;

import com.sdk.orion.bean.SpeakerInfo;

/**
 * Posted with the speaker that became the control speaker.
 */
public class SpeakerInfoEvent {

    public final SpeakerInfo speakerInfo;

    public SpeakerInfoEvent(SpeakerInfo speakerInfo) {
        this.speakerInfo = speakerInfo;
    }
}
