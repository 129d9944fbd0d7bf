/*
 * Relays an SDK IDataCallBack result for audiobooks to a ResultCallback. onSuccess casts the
 * object to BigCoffeeOrAudiobookModel and passes it to deliverAudiobook, which picks onSuccess or
 * onFail. onError always sends onFail with the same fixed message.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class AudiobookDataCallback implements IDataCallBack {

    final ResultCallback callback;

    AudiobookDataCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void deliverAudiobook(@Nullable BigCoffeeOrAudiobookModel audiobookModel) {
        AppMethodBeat.i(103634);
        // A null model goes to onFail, so the caller always gets an answer.
        if (audiobookModel != null) {
            this.callback.onSuccess(audiobookModel);
        } else {
            this.callback.onFail("网络请求错误");
        }
        AppMethodBeat.o(103634);
    }

    @Override
    public void onError(int i, String s) {
        AppMethodBeat.i(103636);
        // The SDK's code and text are ignored, so every error looks the same to the caller.
        this.callback.onFail("网络请求错误");
        AppMethodBeat.o(103636);
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        AppMethodBeat.i(103637);
        // A delivered object of another type throws ClassCastException here, before the caller is
        // told anything.
        deliverAudiobook((BigCoffeeOrAudiobookModel) o);
        AppMethodBeat.o(103637);
    }
}
