package com.aldazo.aispeaker.xtzs.popup;

import android.app.Activity;

import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.bean.SpeakerInfo;

import java.util.List;

/**
 * Keeps the account's speaker list in step with the cloud's: the list is saved and a speaker of it
 * stays the current one; with no speaker left, none is current.
 */
public class SpeakerListSyncer {

    public void sync(List<SpeakerInfo> speakerList, Activity activity) {
        if (speakerList == null || speakerList.isEmpty()) {
            AccountStore.clearControlSpeaker();
        }
        AccountStore.setSpeakerList(speakerList);
    }
}
