/*
 * Receives the outcome of a token refresh. On success it re-issues the rank-list query for the
 * stored model, using the original callback. On failure it reports "refresh token fail", and the
 * refresh's own message is dropped.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.RankListQueryModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class RankListRefreshCallback implements ResultCallback {
  final RankListQueryModel model;
  final ResultCallback callback;
  
  RankListRefreshCallback(RankListQueryModel model, ResultCallback callback) {
    this.model = model;
    this.callback = callback;
  }
  
  public void loadRankListAfterRefresh(@NonNull String token) {
    AppMethodBeat.i(103514);
    XimalayaApi.getRankList(this.model, this.callback);
    AppMethodBeat.o(103514);
  }
  
  @Override
  public void onFail(String message) {
    AppMethodBeat.i(103515);
    this.callback.onFail("refresh token fail");
    AppMethodBeat.o(103515);
  }
  
  @Override
  public void onSuccess(@NonNull Object result) {
    AppMethodBeat.i(103517);
    loadRankListAfterRefresh((String) result);
    AppMethodBeat.o(103517);
  }
}
