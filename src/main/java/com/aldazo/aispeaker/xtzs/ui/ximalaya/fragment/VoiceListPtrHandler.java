/*
 * Connects the pull-to-refresh frame to VoiceListFragment: the frame asks whether a pull may start
 * and later signals that refresh began, and both the decision and the reload are left to the
 * fragment.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh of the track list: allowed only at the top, and reloads page 1.
 */
class VoiceListPtrHandler implements PtrHandler {
    final VoiceListFragment fragment;

    VoiceListPtrHandler(VoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return fragment.checkCanRefresh(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.loadData();
    }
}
