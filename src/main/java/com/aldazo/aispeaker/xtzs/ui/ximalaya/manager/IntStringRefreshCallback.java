/*
 * Retries XimalayaApi.addOrDelSubscribe with the same type, key and callback once a token refresh
 * succeeds. If the refresh fails, the original callback receives "refresh token fail" and the
 * subscribe call is not repeated.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class IntStringRefreshCallback implements ResultCallback {
    final int type;
    final String key;
    final ResultCallback callback;

    IntStringRefreshCallback(int type, String key, ResultCallback resultCallback) {
        this.type = type;
        this.key = key;
        this.callback = resultCallback;
    }

    public void retryWithRefreshedToken(@NonNull String token) {
        AppMethodBeat.i(100615);
        XimalayaApi.addOrDelSubscribe(this.type, this.key, this.callback);
        AppMethodBeat.o(100615);
    }

    @Override
    public void onFail(String str) {
        AppMethodBeat.i(100616);
        // The refresh error text in str is dropped; callers see only the fixed message.
        this.callback.onFail("refresh token fail");
        AppMethodBeat.o(100616);
    }

    @Override
    public void onSuccess(@NonNull Object token) {
        AppMethodBeat.i(100618);
        retryWithRefreshedToken((String)token);
        AppMethodBeat.o(100618);
    }
}
