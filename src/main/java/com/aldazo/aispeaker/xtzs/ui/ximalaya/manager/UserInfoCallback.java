/*
 * Wraps another ResultCallback and narrows the result to UserInfo. onSuccess casts and forwards,
 * and onFail passes the message through untouched. A response of any other type makes the cast
 * throw ClassCastException in the thread calling onSuccess instead of reaching onFail.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.UserInfo;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class UserInfoCallback implements ResultCallback {
    final ResultCallback callback;

    UserInfoCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleUserInfo(@NonNull UserInfo userInfo) {
        AppMethodBeat.i(96676);
        this.callback.onSuccess(userInfo);
        AppMethodBeat.o(96676);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(96677);
        this.callback.onFail(message);
        AppMethodBeat.o(96677);
    }

    @Override
    public void onSuccess(@NonNull Object response) {
        AppMethodBeat.i(96679);
        handleUserInfo((UserInfo) response);
        AppMethodBeat.o(96679);
    }
}
