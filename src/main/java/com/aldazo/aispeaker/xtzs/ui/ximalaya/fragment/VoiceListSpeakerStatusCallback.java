package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.TrackListBean;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonXYCallback;

/**
 * The speaker's status before playing a track: an online speaker plays it (action "3", play
 * content), an offline or unreachable one gets the offline dialog.
 */
class VoiceListSpeakerStatusCallback extends JsonXYCallback<SpeakerStatus> {
    final VoiceListFragment fragment;
    final TrackListBean.Track track;

    VoiceListSpeakerStatusCallback(VoiceListFragment fragment, TrackListBean.Track track) {
        this.fragment = fragment;
        this.track = track;
    }

    @Override
    public void onSucceed(SpeakerStatus speakerStatus) {
        if (!fragment.isAdded()) {
            return;
        }
        if (speakerStatus != null && speakerStatus.isNetworOk()) {
            VoiceListFragment.playTrack(fragment, track, "3");
        } else {
            VoiceListFragment.showOfflineDialog(fragment);
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        if (fragment.isAdded()) {
            VoiceListFragment.showOfflineDialog(fragment);
        }
    }
}
