package com.aldazo.aispeaker.app;

import android.app.Application;

import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.utils.Constant;

/**
 * Hands the control speaker kept in the account cache to the SDK at start, so the SDK's requests
 * go to that speaker before the speaker list is fetched again.
 */
final class SpeakerInit {

    static void init(Application application) {
        SpeakerInfo speaker = AccountStore.getControlSpeaker();
        if (speaker != null) {
            Constant.saveTempSpeakerInfo(speaker);
        }
    }
}
