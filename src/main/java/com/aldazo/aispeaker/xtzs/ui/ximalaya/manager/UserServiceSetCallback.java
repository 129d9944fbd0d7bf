/*
 * Adapts the SDK's IDataCallBack for the user service setting request to a ResultCallback. It
 * unwraps the DataModel, so callers receive the UserPersonalServiceSetModel itself.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.UserPersonalServiceSetModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;

final class UserServiceSetCallback implements IDataCallBack {
    final ResultCallback callback;

    UserServiceSetCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Only the inner payload from getData() reaches the caller. A null wrapper is reported through
     * onFail.
     */
    public void handleResult(@Nullable DataModel<UserPersonalServiceSetModel> data){
        if (data != null){
            // The DataModel's code is not checked here, and a null getData() is still passed to
            // onSuccess.
            callback.onSuccess(data.getData());
        } else {
            callback.onFail("网络请求错误");
        }
    }

    @Override
    public void onError(int i, String s) {
        callback.onFail("网络请求错误");
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        // This is an unchecked cast, and because generics are erased a mismatched payload type
        // fails only when the payload is used.
        handleResult((DataModel<UserPersonalServiceSetModel>) o);
    }
}
