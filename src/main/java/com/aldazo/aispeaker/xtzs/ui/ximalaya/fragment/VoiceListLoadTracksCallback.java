/*
 * Handles the answer to the first track-page request for VoiceListFragment and writes its page
 * counters and track list directly.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.TrackListBean;

/**
 * Page 1 of the tracks: it replaces the list and sets the page count. A failure on an empty list
 * shows the network error.
 */
class VoiceListLoadTracksCallback implements ResultCallback {
    final VoiceListFragment fragment;

    VoiceListLoadTracksCallback(VoiceListFragment fragment) {
        this.fragment = fragment;
    }

    public void showTracks(@NonNull TrackListBean trackList) {
        fragment.refreshComplete();
        fragment.onPageLoadingCompleted(BaseFragment.LoadCompleteType.OK);
        // The counter resets to 1 and the total comes from this answer, so load-more paging starts
        // over from this first page.
        fragment.currentPage = 1;
        fragment.totalPages = trackList.getTotal_page();
        VoiceListFragment.appendTracks(fragment, trackList, true);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        showTracks((TrackListBean) result);
    }

    @Override
    public void onFail(String message) {
        // The pull-down refresh ends on failure as well as on success.
        fragment.refreshComplete();
        if (fragment.tracks.isEmpty()) {
            fragment.onPageLoadingCompleted(BaseFragment.LoadCompleteType.NET_ERROR);
        }
    }
}
