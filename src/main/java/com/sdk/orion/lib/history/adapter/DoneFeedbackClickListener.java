/*
 * Click handler for the request-side feedback button. On click it builds a list-item descriptor of
 * type 0, hands it to the holder's presenter as a done-feedback request, then shows a short
 * confirmation toast.
 */
package com.sdk.orion.lib.history.adapter;

import android.view.View;
import android.widget.Toast;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.history.mvp.OrionHistoryContract;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DoneFeedbackClickListener implements View.OnClickListener {

    final XYSpeakerHistory.ListBean history;
    final OrionBaseResponseVHolder holder;

    DoneFeedbackClickListener(OrionBaseResponseVHolder holder, XYSpeakerHistory.ListBean history) {
        this.holder = holder;
        this.history = history;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(68288);
        // The position is looked up when the click happens, so it reflects the list's order at
        // that moment. Type 0 here and 1 in ResponseErrorClickListener tell the presenter which of
        // the two buttons was pressed.
        OrionHistoryContract.ListItemInfo itemInfo = new OrionHistoryContract.ListItemInfo(0, ((OrionHistoryContract.Presenter) holder.getPresenter()).getHistoryPosition(history), history.getHistoryId());
        ((OrionHistoryContract.Presenter) holder.getPresenter()).doneFeedbackRequest(itemInfo);
        // The toast appears as soon as the presenter call returns; no result from that call is
        // checked.
        Toast.makeText(holder.mContext, R.string.orion_sdk_response_ok, Toast.LENGTH_SHORT).show();
        AppMethodBeat.o(68288);
    }
}
