/*
 * Asks OrionInverseControlManager whether the current speaker supports an action. The three named
 * checks pass fixed OrionAction constants for upgrade, microphone and wake word.
 */
package com.sdk.orion.ui.baselibrary.utils;

import com.sdk.orion.ui.baselibrary.miniplayer.OrionAction;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;

/**
 * 当前音箱的固件版本是否支持某个功能
 */
public class SepeakerSupportUtils {

    public static boolean isSpeakerSupport(String action) {
        return OrionInverseControlManager.isSpeakerSupport(action);
    }

    public static boolean isSpeakerSupportUpgrade() {
        return isSpeakerSupport(OrionAction.CHECK_UPGRADE);
    }

    public static boolean isSpeakerSupportCloseMicroPhone() {
        return isSpeakerSupport(OrionAction.MICROPHONE);
    }

    public static boolean isSpeakerSupportWakeWord() {
        return isSpeakerSupport(OrionAction.WAKE_WORD);
    }
}
