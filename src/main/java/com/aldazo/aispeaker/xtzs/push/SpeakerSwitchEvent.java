package com.aldazo.aispeaker.xtzs.push;

import com.sdk.orion.bean.SpeakerInfo;

/**
 * Posted when the control speaker was switched; silent asks for no toast.
 */
public class SpeakerSwitchEvent {

    public final SpeakerInfo speakerInfo;
    public final boolean silent;

    public SpeakerSwitchEvent() {
        this(null, false);
    }

    public SpeakerSwitchEvent(SpeakerInfo speakerInfo, boolean silent) {
        this.speakerInfo = speakerInfo;
        this.silent = silent;
    }
}
