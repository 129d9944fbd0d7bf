package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.view.View;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.adapter.TrackListAdapter;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.TrackListBean;

/**
 * A tapped track row goes to the fragment, which plays it on the speaker.
 */
class VoiceListTrackClickListener implements TrackListAdapter.OnCommandClickListener {
    final VoiceListFragment fragment;

    VoiceListTrackClickListener(VoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommandClick(View view, int position, TrackListBean.Track track) {
        fragment.onTrackItemClick(view, position, track);
    }
}
