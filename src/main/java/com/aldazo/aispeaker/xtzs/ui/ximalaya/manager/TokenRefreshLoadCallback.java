/*
 * After a successful token refresh, loads user info through XimalayaApi.getUserInfoData with the
 * original callback. A failed refresh reports "refresh token fail" and discards the refresh's
 * message.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class TokenRefreshLoadCallback implements ResultCallback {
  final ResultCallback callback;
  
  TokenRefreshLoadCallback(ResultCallback callback) {
    this.callback = callback;
  }
  
  public void loadAfterRefresh(@NonNull String token) {
    AppMethodBeat.i(98624);
    XimalayaApi.getUserInfoData(this.callback);
    AppMethodBeat.o(98624);
  }
  
  @Override
  public void onFail(String message) {
    AppMethodBeat.i(98626);
    this.callback.onFail("refresh token fail");
    AppMethodBeat.o(98626);
  }
  
  @Override
  public void onSuccess(@NonNull Object result) {
    AppMethodBeat.i(98627);
    loadAfterRefresh((String) result);
    AppMethodBeat.o(98627);
  }
}
