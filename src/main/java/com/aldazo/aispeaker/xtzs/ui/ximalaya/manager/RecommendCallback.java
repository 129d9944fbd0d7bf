/*
 * Passes the result of the default recommendation request straight to a ResultCallback. onSuccess
 * casts the response to DefaultRecommendModel and forwards it. onError forwards the SDK's own
 * message, unlike the sibling callbacks, which substitute a fixed text.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.DefaultRecommendModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class RecommendCallback implements IDataCallBack {
    final ResultCallback callback;

    RecommendCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleRecommend(@Nullable DefaultRecommendModel defaultRecommendModel) {
        AppMethodBeat.i(93540);
        // The cast in onSuccess is the only processing; the model reaches the caller unchanged.
        callback.onSuccess(defaultRecommendModel);
        AppMethodBeat.o(93540);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(93541);
        callback.onFail(message);
        AppMethodBeat.o(93541);
    }

    @Override
    public void onSuccess(@Nullable Object response) {
        AppMethodBeat.i(93543);
        handleRecommend((DefaultRecommendModel) response);
        AppMethodBeat.o(93543);
    }
}
