/*
 * Passes an SDK IDataCallBack result for the welfare model on to a ResultCallback. onSuccess casts
 * the object to NewesWelfareModel and calls deliverWelfare, which picks onSuccess or onFail.
 * onError always reports onFail with the fixed message.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.NewesWelfareModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class NewesWelfareCallback implements IDataCallBack {
    final ResultCallback callback;

    NewesWelfareCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void deliverWelfare(@Nullable NewesWelfareModel welfareModel) {
        AppMethodBeat.i(81726);
        // A null model calls onFail with the same fixed message.
        if (welfareModel != null) {
            this.callback.onSuccess(welfareModel);
        } else {
            this.callback.onFail("网络请求错误");
        }
        AppMethodBeat.o(81726);
    }

    @Override
    public void onError(int i, String s) {
        AppMethodBeat.i(81729);
        // The error code and SDK text are ignored here; only the fixed message reaches the caller.
        this.callback.onFail("网络请求错误");
        AppMethodBeat.o(81729);
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        AppMethodBeat.i(81731);
        // Anything other than a NewesWelfareModel or null throws ClassCastException here, before
        // the caller is told.
        deliverWelfare((NewesWelfareModel) o);
        AppMethodBeat.o(81731);
    }
}
