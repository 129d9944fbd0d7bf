/*
 * Handles the response of the VIP exchange check. A successful CommonResult is handed to
 * XimalayaApi.dispatchExchangeResult together with the caller's callback. A request error is
 * logged under the tag "XMLYApi" and reported with a fixed message, so the error code and text are
 * not passed to the caller.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.util.Log;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class VipExchangeCheckCallback implements IDataCallBack {
  final ResultCallback callback;
  
  VipExchangeCheckCallback(ResultCallback callback) {
    this.callback = callback;
  }
  
  public void handleResult(CommonResult commonResult) {
    AppMethodBeat.i(105592);
    XimalayaApi.dispatchExchangeResult(commonResult, this.callback);
    AppMethodBeat.o(105592);
  }
  
  @Override
  public void onError(int code, String message) {
    AppMethodBeat.i(105593);
    Log.d("XMLYApi", "checkCanExchangeVip.onError: code = " + code + ", msg = " + message);
    this.callback.onFail("网络请求错误");
    AppMethodBeat.o(105593);
  }
  
  @Override
  public void onSuccess(Object result) {
    // Casts the result to CommonResult; any other result type throws.
    AppMethodBeat.i(105594);
    handleResult((CommonResult) result);
    AppMethodBeat.o(105594);
  }
}
