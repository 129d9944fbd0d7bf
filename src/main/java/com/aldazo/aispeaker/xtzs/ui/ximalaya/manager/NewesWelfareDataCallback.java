/*
 * Forwards an SDK IDataCallBack result for NewesWelfareModel to a ResultCallback, with the same
 * logic as NewesWelfareCallback. onSuccess casts the object and calls deliverNewesWelfare, which
 * routes it to onSuccess or onFail. onError always calls onFail.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.NewesWelfareModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class NewesWelfareDataCallback implements IDataCallBack {
    final ResultCallback callback;

    NewesWelfareDataCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void deliverNewesWelfare(@Nullable NewesWelfareModel newesWelfare) {
        AppMethodBeat.i(93204);
        // A null model is reported through onFail with the fixed message.
        if (newesWelfare != null) {
            this.callback.onSuccess(newesWelfare);
        } else {
            this.callback.onFail("网络请求错误");
        }
        AppMethodBeat.o(93204);
    }

    @Override
    public void onError(int i, String s) {
        AppMethodBeat.i(93205);
        // The SDK's code and message are dropped, so every error gives the caller the same fixed
        // text.
        this.callback.onFail("网络请求错误");
        AppMethodBeat.o(93205);
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        AppMethodBeat.i(93206);
        // The cast throws ClassCastException for any other type, so the caller then gets neither
        // callback.
        deliverNewesWelfare((NewesWelfareModel) o);
        AppMethodBeat.o(93206);
    }
}
