/*
 * Continues an album-list fetch after a token refresh. On success it calls
 * XmlyRequests.fetchAlbumList with the stored key and type and the original callback. On failure
 * it reports "refresh token fail" to that callback.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class TokenRefreshPurchaseCallback implements ResultCallback {
  final ResultCallback callback;
  
  final String key;
  
  /**
   * Stored alongside key so the retried fetch uses the same arguments as the first attempt.
   */
  final int type;
  
  TokenRefreshPurchaseCallback(String key, int type, ResultCallback callback) {
    this.key = key;
    this.type = type;
    this.callback = callback;
  }
  
  public void purchaseAfterRefresh(@NonNull String token) {
    AppMethodBeat.i(99248);
    XmlyRequests.fetchAlbumList(this.key, this.type, this.callback);
    AppMethodBeat.o(99248);
  }
  
  @Override
  public void onFail(String message) {
    AppMethodBeat.i(99250);
    this.callback.onFail("refresh token fail");
    AppMethodBeat.o(99250);
  }
  
  @Override
  public void onSuccess(@NonNull Object result) {
    AppMethodBeat.i(99252);
    purchaseAfterRefresh((String) result);
    AppMethodBeat.o(99252);
  }
}
