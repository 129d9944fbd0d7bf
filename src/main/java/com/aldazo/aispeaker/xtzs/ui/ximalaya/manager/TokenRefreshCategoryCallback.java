/*
 * Runs after a token refresh. On success it repeats XimalayaApi.loadCategories with the stored
 * context, the earlier list and the original callback. On failure it reports the fixed text
 * "refresh token fail" in place of the refresh's message.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class TokenRefreshCategoryCallback implements ResultCallback {
  final ResultCallback callback;
  
  final Context context;
  
  /**
   * This list is handed back to loadCategories unchanged when the load is retried.
   */
  final CategoryList list;
  
  TokenRefreshCategoryCallback(Context context, CategoryList list, ResultCallback callback) {
    this.context = context;
    this.list = list;
    this.callback = callback;
  }
  
  public void loadCategoriesAfterRefresh(@NonNull String token) {
    AppMethodBeat.i(97949);
    XimalayaApi.loadCategories(this.context, this.list, this.callback);
    AppMethodBeat.o(97949);
  }
  
  @Override
  public void onFail(String message) {
    AppMethodBeat.i(97951);
    this.callback.onFail("refresh token fail");
    AppMethodBeat.o(97951);
  }
  
  @Override
  public void onSuccess(@NonNull Object result) {
    AppMethodBeat.i(97953);
    loadCategoriesAfterRefresh((String) result);
    AppMethodBeat.o(97953);
  }
}
