/*
 * Adapts an SDK IDataCallBack to a ResultCallback for the album pay discount request. onSuccess
 * casts the response to DataModel<AlbumPayDiscountInfo> and handleDiscountInfo unwraps it. onError
 * logs the SDK code and message and reports a fixed text instead.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumPayDiscountInfo;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class DiscountInfoCallback implements IDataCallBack {
    final ResultCallback callback;

    DiscountInfoCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    public void handleDiscountInfo(@Nullable DataModel<AlbumPayDiscountInfo> dataModel) {
        AppMethodBeat.i(103693);
        Log.d("XMLYApi", "getDiscountInfo.onSuccess: " + dataModel);
        // Both a missing wrapper and a wrapper whose data is null count as failure, so the
        // caller's onSuccess only ever receives a non-null AlbumPayDiscountInfo.
        if (dataModel == null || dataModel.getData() == null) {
            this.callback.onFail("discountInfo is null");
        } else {
            this.callback.onSuccess(dataModel.getData());
        }
        AppMethodBeat.o(103693);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(103695);
        Log.d("XMLYApi", "discountInfo.onFail: code = " + code + ", msg = " + message);
        // The SDK code and message appear only in the log; the caller gets a fixed network-error
        // message.
        this.callback.onFail("网络请求错误");
        AppMethodBeat.o(103695);
    }

    @Override
    public void onSuccess(@Nullable Object response) {
        AppMethodBeat.i(103698);
        handleDiscountInfo((DataModel) response);
        AppMethodBeat.o(103698);
    }
}
