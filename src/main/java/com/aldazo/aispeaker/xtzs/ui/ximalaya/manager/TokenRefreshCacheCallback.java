/*
 * Continues a content load after a token refresh. On success it re-runs XimalayaApi.loadContent
 * with the stored context, cache key, content type and page, and the original callback, so the
 * caller receives that load's result. On failure it reports "refresh token fail", whatever message
 * the refresh gave.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class TokenRefreshCacheCallback implements ResultCallback {
  final ResultCallback callback;
  
  final Context context;
  
  final String cacheKey;
  
  final String contentType;
  
  final int page;
  
  TokenRefreshCacheCallback(Context context, String cacheKey, String contentType, int page, ResultCallback callback) {
    this.context = context;
    this.cacheKey = cacheKey;
    this.contentType = contentType;
    this.page = page;
    this.callback = callback;
  }
  
  public void loadContentAfterRefresh(@NonNull String token) {
    AppMethodBeat.i(108570);
    XimalayaApi.loadContent(this.context, this.cacheKey, this.contentType, this.page, this.callback);
    AppMethodBeat.o(108570);
  }
  
  @Override
  public void onFail(String message) {
    AppMethodBeat.i(108571);
    this.callback.onFail("refresh token fail");
    AppMethodBeat.o(108571);
  }
  
  @Override
  public void onSuccess(@NonNull Object result) {
    AppMethodBeat.i(108572);
    loadContentAfterRefresh((String) result);
    AppMethodBeat.o(108572);
  }
}
