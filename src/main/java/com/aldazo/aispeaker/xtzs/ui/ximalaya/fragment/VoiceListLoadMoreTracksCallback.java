package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.TrackListBean;

/**
 * The next page of tracks: the page advances before the rows are appended, so the footer shows
 * "no more" after the last page. A failure shows the network error in the footer.
 */
class VoiceListLoadMoreTracksCallback implements ResultCallback {
    final VoiceListFragment fragment;

    VoiceListLoadMoreTracksCallback(VoiceListFragment fragment) {
        this.fragment = fragment;
    }

    public void appendTracks(@NonNull TrackListBean trackList) {
        fragment.currentPage++;
        VoiceListFragment.appendTracks(fragment, trackList, false);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        appendTracks((TrackListBean) result);
    }

    @Override
    public void onFail(String message) {
        fragment.notifyAdapter(1);
    }
}
