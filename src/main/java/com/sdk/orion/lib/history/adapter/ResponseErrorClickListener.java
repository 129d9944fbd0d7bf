/*
 * Click handler for the response-side correction button. On click it asks the presenter for the
 * entry's current list position and wraps it with type 1 and the history id. It then asks the
 * presenter to show the error view anchored at the clicked view, passing the request's domain and
 * intent.
 */
package com.sdk.orion.lib.history.adapter;

import android.view.View;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.mvp.OrionHistoryContract;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ResponseErrorClickListener implements View.OnClickListener {

    final XYSpeakerHistory.ListBean history;
    final OrionBaseResponseVHolder holder;

    ResponseErrorClickListener(OrionBaseResponseVHolder holder, XYSpeakerHistory.ListBean history) {
        this.holder = holder;
        this.history = history;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(61829);
        OrionHistoryContract.ListItemInfo itemInfo = new OrionHistoryContract.ListItemInfo(1, ((OrionHistoryContract.Presenter) holder.getPresenter()).getHistoryPosition(history), history.getHistoryId());

        ((OrionHistoryContract.Presenter) holder.getPresenter()).showResponseErrView(v, history.getRequest().getDomain(), history.getRequest().getIntent(), itemInfo);
        AppMethodBeat.o(61829);
    }
}
