/*
 * Handles a tap on a row's play area by passing the position and track URL captured at bind time
 * to the adapter's play listener, which is looked up at click time and skipped when none is set.
 */
package com.sdk.orion.lib.wakeup.adapter;

import android.view.View;

import com.sdk.orion.bean.WakeUpListBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PlayClickListener implements View.OnClickListener {
    final OrionWakeUpAdapter adapter;
    final int position;
    final WakeUpListBean item;
    PlayClickListener(OrionWakeUpAdapter adapter, int position, WakeUpListBean item){
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(4062);
        if (adapter.mListener != null) {
            adapter.mListener.onClickPlay(position, item.getTrack_url());
        }
        AppMethodBeat.o(4062);
    }
}
