/*
 * Handles the outcome of a token refresh for a getAlbumTotalPay request. On success it reissues
 * XimalayaApi.getAlbumTotalPay with the stored id and the original callback. On failure it tells
 * that callback the refresh failed.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class IdRefreshCallback implements ResultCallback {
    final long id;
    final ResultCallback callback;

    IdRefreshCallback(long id, ResultCallback resultCallback) {
        this.id = id;
        this.callback = resultCallback;
    }

    public void retryWithRefreshedToken(@NonNull String token) {
        AppMethodBeat.i(101798);
        XimalayaApi.getAlbumTotalPay(this.id, this.callback);
        AppMethodBeat.o(101798);
    }

    @Override
    public void onFail(String str) {
        AppMethodBeat.i(101799);
        this.callback.onFail("refresh token fail");
        AppMethodBeat.o(101799);
    }

    @Override
    public void onSuccess(@NonNull Object token) {
        AppMethodBeat.i(101800);
        // The token string is received but not passed on; the retry is rebuilt from id and
        // callback alone.
        retryWithRefreshedToken((String)token);
        AppMethodBeat.o(101800);
    }
}
