/*
 * Adapts an SDK IDataCallBack to a ResultCallback for recommendations. onSuccess casts the object
 * to RecommendListModel and calls deliverRecommendList, which sends a non-null model to onSuccess
 * and a null one to onFail. onError always sends onFail with the fixed message.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.RecommendListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class RecommendListDataCallback implements IDataCallBack {

    final ResultCallback callback;

    RecommendListDataCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void deliverRecommendList(@Nullable RecommendListModel recommendListModel) {
        AppMethodBeat.i(108004);
        if (recommendListModel != null) {
            // RecommendListRequestCallback always builds a model, so a model reaching here from it
            // may still wrap a null or empty album list.
            this.callback.onSuccess(recommendListModel);
        } else {
            this.callback.onFail("网络请求错误");
        }
        AppMethodBeat.o(108004);
    }

    @Override
    public void onError(int i, String s) {
        AppMethodBeat.i(108005);
        // The error code and SDK text are discarded in favour of the fixed message.
        this.callback.onFail("网络请求错误");
        AppMethodBeat.o(108005);
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        AppMethodBeat.i(108006);
        deliverRecommendList((RecommendListModel) o);
        AppMethodBeat.o(108006);
    }
}
