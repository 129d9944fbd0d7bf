/*
 * After a successful token refresh, requests the service switch state through
 * XimalayaApi.getServiceSwitch with the original callback. A failed refresh reaches that callback
 * only as "refresh token fail".
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class TokenRefreshDeliverCallback implements ResultCallback {
  final ResultCallback callback;
  
  TokenRefreshDeliverCallback(ResultCallback callback) {
    this.callback = callback;
  }
  
  public void deliverAfterRefresh(@NonNull String token) {
    AppMethodBeat.i(108395);
    XimalayaApi.getServiceSwitch(this.callback);
    AppMethodBeat.o(108395);
  }
  
  @Override
  public void onFail(String message) {
    AppMethodBeat.i(108396);
    this.callback.onFail("refresh token fail");
    AppMethodBeat.o(108396);
  }
  
  @Override
  public void onSuccess(@NonNull Object result) {
    AppMethodBeat.i(108397);
    deliverAfterRefresh((String) result);
    AppMethodBeat.o(108397);
  }
}
