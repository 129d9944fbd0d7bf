/*
 * Retries a keyed content load after a token refresh. On success it calls
 * XimalayaApi.loadContentByKey with the stored context and key and the original callback. On
 * failure it reports the fixed message "refresh token fail".
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class TokenRefreshContentCallback implements ResultCallback {
  final ResultCallback callback;
  
  final Context context;
  
  final String key;
  
  TokenRefreshContentCallback(Context context, String key, ResultCallback callback) {
    this.context = context;
    this.key = key;
    this.callback = callback;
  }
  
  public void loadContentByKeyAfterRefresh(@NonNull String token) {
    AppMethodBeat.i(98841);
    XimalayaApi.loadContentByKey(this.context, this.key, this.callback);
    AppMethodBeat.o(98841);
  }
  
  @Override
  public void onFail(String message) {
    AppMethodBeat.i(98843);
    this.callback.onFail("refresh token fail");
    AppMethodBeat.o(98843);
  }
  
  @Override
  public void onSuccess(@NonNull Object result) {
    AppMethodBeat.i(98844);
    loadContentByKeyAfterRefresh((String) result);
    AppMethodBeat.o(98844);
  }
}
