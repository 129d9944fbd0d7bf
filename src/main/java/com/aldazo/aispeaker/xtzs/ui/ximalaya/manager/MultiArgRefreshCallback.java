/*
 * Applies the refresh-then-retry pattern to XimalayaApi.browseAlbumTracks. It keeps id, type and
 * key from the first call so the request can be rebuilt unchanged after a token refresh succeeds,
 * and reports a fixed message if the refresh fails. The retry is given the original callback, so
 * its results go straight to the caller rather than back here.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class MultiArgRefreshCallback implements ResultCallback {
    final long id;
    final int type;
    final String key;
    final ResultCallback callback;

    MultiArgRefreshCallback(long id, int type, String key, ResultCallback resultCallback) {
        this.id = id;
        this.type = type;
        this.key = key;
        this.callback = resultCallback;
    }

    /**
     * The token is unused; the retried request comes only from the stored fields.
     */
    public void retryWithRefreshedToken(@NonNull String token) {
        AppMethodBeat.i(107392);
        XimalayaApi.browseAlbumTracks(this.id, this.type, this.key, this.callback);
        AppMethodBeat.o(107392);
    }

    @Override
    public void onFail(String str) {
        AppMethodBeat.i(107393);
        this.callback.onFail("refresh token fail");
        AppMethodBeat.o(107393);
    }

    @Override
    public void onSuccess(@NonNull Object token) {
        AppMethodBeat.i(107394);
        retryWithRefreshedToken((String)token);
        AppMethodBeat.o(107394);
    }
}
