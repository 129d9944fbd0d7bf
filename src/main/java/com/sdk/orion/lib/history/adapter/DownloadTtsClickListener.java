/*
 * Click handler for a history entry's voice bubble. It passes the whole entry to the holder's
 * presenter, cast to the history contract, so the presenter can download that entry's TTS audio.
 * It keeps no state of its own besides the holder and entry given at construction.
 */
package com.sdk.orion.lib.history.adapter;

import android.view.View;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.mvp.OrionHistoryContract;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DownloadTtsClickListener implements View.OnClickListener {

    final XYSpeakerHistory.ListBean history;
    final OrionBaseResponseVHolder holder;

    DownloadTtsClickListener(OrionBaseResponseVHolder holder, XYSpeakerHistory.ListBean history) {
        this.holder = holder;
        this.history = history;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(61924);
        ((OrionHistoryContract.Presenter) holder.getPresenter()).downLoadTts(history);
        AppMethodBeat.o(61924);
    }
}
