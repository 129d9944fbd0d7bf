/*
 * Wraps a category request. Every list it receives is saved as JSON in shared preferences under
 * "categories". The outer callback hears of success or failure only when no earlier list was
 * passed in at construction, so a caller that already holds a list is not disturbed by either
 * outcome.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.sdk.orion.ui.baselibrary.sharedpref.SpeakerSharePreferences;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class CategoryListCacheCallback implements ResultCallback {
  final ResultCallback callback;
  
  final Context context;
  
  /**
   * This is the list the caller already had; when it is non-null, both success and failure reports
   * to the outer callback are suppressed.
   */
  final CategoryList list;
  
  CategoryListCacheCallback(Context context, CategoryList list, ResultCallback callback) {
    this.context = context;
    this.list = list;
    this.callback = callback;
  }
  
  public void cacheCategories(@NonNull CategoryList categoryList) {
    AppMethodBeat.i(108703);
    String json = (new Gson()).toJson(categoryList);
    SpeakerSharePreferences.putString("categories", json);
    // Only report the fresh list when no previous list was handed in
    if (this.list == null)
      this.callback.onSuccess(categoryList); 
    AppMethodBeat.o(108703);
  }
  
  @Override
  public void onFail(String message) {
    if (this.list == null)
      this.callback.onFail(message);
  }
  
  @Override
  public void onSuccess(@NonNull Object result) {
    AppMethodBeat.i(108704);
    cacheCategories((CategoryList) result);
    AppMethodBeat.o(108704);
  }
}
