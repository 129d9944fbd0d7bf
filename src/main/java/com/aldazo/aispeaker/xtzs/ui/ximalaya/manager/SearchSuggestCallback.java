/*
 * Adapts the SDK's search-suggestion result to ResultCallback, handing a SearchingModel to
 * onSuccess or a message to onFail; each handler is bracketed by AppMethodBeat.i and
 * AppMethodBeat.o calls carrying the same number.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;

import com.aldazo.aispeaker.xtzs.ui.search.model.SearchingModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Forwards search results. A null SearchingModel is reported through onFail.
 */
final class SearchSuggestCallback implements IDataCallBack {
  final ResultCallback callback;
  
  SearchSuggestCallback(ResultCallback callback) {
    this.callback = callback;
  }
  
  public void handleSearchResult(@Nullable SearchingModel searchingModel) {
    AppMethodBeat.i(96993);
    // A null parse result, as the gson parser gives for an empty body, becomes the generic
    // network-error message.
    if (searchingModel != null)
      this.callback.onSuccess(searchingModel); 
    else
      this.callback.onFail("网络请求错误");
    AppMethodBeat.o(96993);
  }
  
  /**
   * The server message is passed through unchanged, unlike the token refresh callbacks.
   */
  @Override
  public void onError(int code, String message) {
    AppMethodBeat.i(96994);
    this.callback.onFail(message);
    AppMethodBeat.o(96994);
  }
  
  @Override
  public void onSuccess(@Nullable Object result) {
    AppMethodBeat.i(96995);
    // Any other result type makes this cast throw ClassCastException before handleSearchResult
    // runs.
    handleSearchResult((SearchingModel) result);
    AppMethodBeat.o(96995);
  }
}
