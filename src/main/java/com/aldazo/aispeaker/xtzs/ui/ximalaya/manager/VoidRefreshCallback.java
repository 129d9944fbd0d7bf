package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * The first callback goes to XimalayaApi.CallbackWrapper, and onFail is not overridden here. The
 * second callback is used when getAlbumDiscounts is repeated with the same three ids.
 */
final class VoidRefreshCallback extends XimalayaApi.CallbackWrapper {
    final long firstId;
    final long secondId;
    final long thirdId;
    final ResultCallback callback;

    VoidRefreshCallback(ResultCallback resultCallback, long firstId, long secondId, long thirdId, ResultCallback resultCallback2) {
        super(resultCallback);
        this.firstId = firstId;
        this.secondId = secondId;
        this.thirdId = thirdId;
        this.callback = resultCallback2;
    }

    /**
     * The Void payload is ignored.
     */
    public void retryAfterRefresh(@NonNull Void voidR) {
        AppMethodBeat.i(90258);
        XimalayaApi.getAlbumDiscounts(this.firstId, this.secondId, this.thirdId, this.callback);
        AppMethodBeat.o(90258);
    }

    @Override
    public void onSuccess(@NonNull Object obj) {
        AppMethodBeat.i(90260);
        retryAfterRefresh((Void)obj);
        AppMethodBeat.o(90260);
    }
}
