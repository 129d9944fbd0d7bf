package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.TrackListBean;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.utils.ToastUtil;

/**
 * Result of asking the speaker to play a track. On success the speaker's status is fetched at
 * once, so the list marks the track as playing; a failure is shown as a toast.
 */
class VoiceListXYControlCallback implements OrionInverseControlCallback {
    final VoiceListFragment fragment;
    final TrackListBean.Track track;
    final String moduleName;

    VoiceListXYControlCallback(VoiceListFragment fragment, TrackListBean.Track track, String moduleName) {
        this.fragment = fragment;
        this.track = track;
        this.moduleName = moduleName;
    }

    @Override
    public void onSuccess(int code, String actionKey) {
        OrionSpeakerStatusManager.getInstance().getSpeakerStatus(false);
    }

    @Override
    public void onFailed(int code, String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void onNotSupport() {
        ToastUtil.showToast("当前音箱不支持点播");
    }
}
