package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.TrackListBean;

/**
 * Result of the fuller "fm" play request; handled as the plain play request.
 */
class VoiceListOrionControlCallback extends VoiceListXYControlCallback {

    VoiceListOrionControlCallback(VoiceListFragment fragment, TrackListBean.Track track, String moduleName) {
        super(fragment, track, moduleName);
    }
}
