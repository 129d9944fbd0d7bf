package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.util.Log;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.UserInfo;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Delivers a UserInfo to the ResultCallback, and a request error to its onFail.
 */
final class UserInfoDataCallback implements IDataCallBack {

    final ResultCallback callback;

    UserInfoDataCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void deliverUserInfo(UserInfo userInfo) {
        AppMethodBeat.i(89468);
        // A null UserInfo is dropped without notice.
        if (userInfo != null) {
            this.callback.onSuccess(userInfo);
        }
        AppMethodBeat.o(89468);
    }

    /**
     * Errors are logged and their message is passed on to the caller's onFail.
     */
    @Override
    public void onError(int i, String s) {
        AppMethodBeat.i(89471);
        Log.d("XMLYApi", "getUserProfile.onError: code = " + i + ", msg = " + s);
        this.callback.onFail(s);
        AppMethodBeat.o(89471);
    }

    @Override
    public void onSuccess(Object object) {
        AppMethodBeat.i(89472);
        deliverUserInfo((UserInfo) object);
        AppMethodBeat.o(89472);
    }
}
