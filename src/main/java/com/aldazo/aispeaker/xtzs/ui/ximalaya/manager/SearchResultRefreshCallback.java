/*
 * After a token refresh succeeds, reissues XimalayaApi.searchAlbums with the same
 * SearchResultModel and the caller's callback. A failed refresh is reported to that callback as
 * "refresh token fail". The model is kept as a reference, so any changes made to that object
 * before the retry are seen by the retried search.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.search.model.SearchResultModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class SearchResultRefreshCallback implements ResultCallback {
    final SearchResultModel model;
    final ResultCallback callback;

    SearchResultRefreshCallback(SearchResultModel searchResultModel, ResultCallback resultCallback) {
        this.model = searchResultModel;
        this.callback = resultCallback;
    }

    public void retryWithRefreshedToken(@NonNull String token) {
        AppMethodBeat.i(105595);
        // The new token is not passed along; only the stored model and callback rebuild the
        // request.
        XimalayaApi.searchAlbums(this.model, this.callback);
        AppMethodBeat.o(105595);
    }

    @Override
    public void onFail(String str) {
        AppMethodBeat.i(105596);
        this.callback.onFail("refresh token fail");
        AppMethodBeat.o(105596);
    }

    @Override
    public void onSuccess(@NonNull Object token) {
        AppMethodBeat.i(105597);
        retryWithRefreshedToken((String)token);
        AppMethodBeat.o(105597);
    }
}
