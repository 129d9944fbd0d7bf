package com.aldazo.aispeaker.xtzs.push;

import com.sdk.orion.bean.SpeakerUpdateInfo;

/**
 * The upgrade state of the control speaker: upgradeInfo names its newer version, null when it is up
 * to date.
 */
public class SpeakerUpgradeEvent {

    public final SpeakerUpdateInfo upgradeInfo;

    public SpeakerUpgradeEvent(SpeakerUpdateInfo upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }
}
