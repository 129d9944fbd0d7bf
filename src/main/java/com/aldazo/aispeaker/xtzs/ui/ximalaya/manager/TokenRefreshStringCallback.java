/*
 * Retries the VIP exchange check after a token refresh. On success it calls
 * XimalayaApi.checkCanExchangeVip with the stored key and the original callback. On failure it
 * reports "refresh token fail" in place of the refresh's message.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class TokenRefreshStringCallback implements ResultCallback {
  final ResultCallback callback;
  
  final String key;
  
  TokenRefreshStringCallback(String key, ResultCallback callback) {
    this.key = key;
    this.callback = callback;
  }
  
  public void loadByKeyAfterRefresh(@NonNull String token) {
    AppMethodBeat.i(100100);
    XimalayaApi.checkCanExchangeVip(this.key, this.callback);
    AppMethodBeat.o(100100);
  }
  
  @Override
  public void onFail(String message) {
    AppMethodBeat.i(100101);
    this.callback.onFail("refresh token fail");
    AppMethodBeat.o(100101);
  }
  
  @Override
  public void onSuccess(@NonNull Object result) {
    AppMethodBeat.i(100102);
    loadByKeyAfterRefresh((String) result);
    AppMethodBeat.o(100102);
  }
}
