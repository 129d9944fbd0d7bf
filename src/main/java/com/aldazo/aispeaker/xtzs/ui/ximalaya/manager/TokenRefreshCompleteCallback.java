/*
 * Once a token refresh succeeds, fetches the VIP floors with the original callback. If the refresh
 * fails, that callback gets "refresh token fail" and the refresh's own message is dropped.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class TokenRefreshCompleteCallback implements ResultCallback {
  final ResultCallback callback;
  
  TokenRefreshCompleteCallback(ResultCallback callback) {
    this.callback = callback;
  }
  
  public void finishRefresh(@NonNull String token) {
    AppMethodBeat.i(80672);
    XimalayaApi.getVipFloors(this.callback);
    AppMethodBeat.o(80672);
  }
  
  @Override
  public void onFail(String message) {
    AppMethodBeat.i(80675);
    this.callback.onFail("refresh token fail");
    AppMethodBeat.o(80675);
  }
  
  @Override
  public void onSuccess(@NonNull Object result) {
    AppMethodBeat.i(80677);
    finishRefresh((String) result);
    AppMethodBeat.o(80677);
  }
}
