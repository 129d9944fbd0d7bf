/*
 * Forwards PtrFrameLayout's pull-to-refresh callbacks to SuggestListFragment. The fragment decides
 * both whether a pull may start a refresh and what the refresh does.
 */
package com.aldazo.aispeaker.xtzs.ui.account.feedback;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class SuggestRefreshHandler implements PtrHandler {
    final SuggestListFragment suggestFragment;

    SuggestRefreshHandler(SuggestListFragment fragment) {
        suggestFragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        AppMethodBeat.i(87810);
        // The fragment's answer is returned unchanged; false keeps the pull from beginning a
        // refresh.
        boolean canRefresh = suggestFragment.checkCanRefresh(frame, content, header);
        AppMethodBeat.o(87810);
        return canRefresh;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        AppMethodBeat.i(87812);
        suggestFragment.onRefreshBeginImp(frame);
        AppMethodBeat.o(87812);
    }
}
