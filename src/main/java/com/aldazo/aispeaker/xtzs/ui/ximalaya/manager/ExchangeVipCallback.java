/*
 * Bridges the SDK's IDataCallBack for a VIP exchange request. A successful result is cast to
 * CommonResult and handled by XimalayaApi.dispatchExchangeResult together with the caller's
 * ResultCallback.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.util.Log;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;

final class ExchangeVipCallback implements IDataCallBack {
    final ResultCallback callback;

    ExchangeVipCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Hands both the result and the caller to XimalayaApi.dispatchExchangeResult.
     */
    public void handleResult(CommonResult result) {
        XimalayaApi.dispatchExchangeResult(result, callback);
    }

    @Override
    public void onError(int i, String s) {
        Log.d("XMLYApi","exchangeVip.onError: code = " + i + ", msg = "+s);
        // The SDK code i and message s only reach the log, and the caller always gets the same
        // fixed message.
        callback.onFail("网络请求错误");
    }

    @Override
    public void onSuccess(Object o) {
        handleResult((CommonResult) o);
    }
}
