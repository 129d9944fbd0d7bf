/*
 * Relays an SDK IDataCallBack result to a ResultCallback using the BigCoffeeOrAudiobookModel type,
 * the same type AudiobookDataCallback uses. onSuccess casts and calls deliverBigCoffee, which
 * chooses onSuccess or onFail. onError always gives onFail with the fixed message.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class BigCoffeeDataCallback implements IDataCallBack {
    final ResultCallback callback;

    BigCoffeeDataCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void deliverBigCoffee(@Nullable BigCoffeeOrAudiobookModel audiobookModel) {
        AppMethodBeat.i(92947);
        // A null model is reported through onFail.
        if (audiobookModel != null) {
            this.callback.onSuccess(audiobookModel);
        } else {
            this.callback.onFail("网络请求错误");
        }
        AppMethodBeat.o(92947);
    }

    @Override
    public void onError(int i, String s) {
        AppMethodBeat.i(92948);
        // Both the error code and the SDK message are discarded, so the caller cannot tell one
        // failure from another.
        this.callback.onFail("网络请求错误");
        AppMethodBeat.o(92948);
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        AppMethodBeat.i(92949);
        // The cast requires a BigCoffeeOrAudiobookModel or null; any other object throws
        // ClassCastException before either callback method runs.
        deliverBigCoffee((BigCoffeeOrAudiobookModel) o);
        AppMethodBeat.o(92949);
    }
}
