/*
 * Re-applies the recommendation switch after a token refresh. On success it calls
 * XimalayaApi.setRecommendSwitch with the stored flag and the original callback. On failure it
 * passes on "refresh token fail" instead.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class TokenRefreshFlagCallback implements ResultCallback {
  final ResultCallback callback;
  
  /**
   * Captured at construction so that the same switch value is sent after the refresh.
   */
  final boolean refreshFlag;
  
  TokenRefreshFlagCallback(boolean refreshFlag, ResultCallback callback) {
    this.refreshFlag = refreshFlag;
    this.callback = callback;
  }
  
  public void loadWithFlag(@NonNull String token) {
    AppMethodBeat.i(98554);
    XimalayaApi.setRecommendSwitch(this.refreshFlag, this.callback);
    AppMethodBeat.o(98554);
  }
  
  @Override
  public void onFail(String message) {
    AppMethodBeat.i(98555);
    this.callback.onFail("refresh token fail");
    AppMethodBeat.o(98555);
  }
  
  @Override
  public void onSuccess(@NonNull Object result) {
    AppMethodBeat.i(98556);
    loadWithFlag((String) result);
    AppMethodBeat.o(98556);
  }
}
