/*
 * After a token refresh succeeds, reissues XimalayaApi.searchSuggest with the same SearchingModel
 * and the caller's callback; a failed refresh becomes "refresh token fail". The model is kept as a
 * reference, so any changes made to that object before the retry reach the repeated suggestion
 * request.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.search.model.SearchingModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class SearchingRefreshCallback implements ResultCallback {
    final SearchingModel model;
    final ResultCallback callback;

    SearchingRefreshCallback(SearchingModel searchingModel, ResultCallback resultCallback) {
        this.model = searchingModel;
        this.callback = resultCallback;
    }

    public void retryWithRefreshedToken(@NonNull String token) {
        AppMethodBeat.i(84319);
        // The token argument is ignored; the retry uses the stored fields only.
        XimalayaApi.searchSuggest(this.model, this.callback);
        AppMethodBeat.o(84319);
    }

    @Override
    public void onFail(String str) {
        AppMethodBeat.i(84320);
        this.callback.onFail("refresh token fail");
        AppMethodBeat.o(84320);
    }

    @Override
    public void onSuccess(@NonNull Object token) {
        AppMethodBeat.i(84323);
        retryWithRefreshedToken((String)token);
        AppMethodBeat.o(84323);
    }
}
