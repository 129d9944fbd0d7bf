/*
 * Handles a network response for floor data. A non-null result goes straight to the caller's
 * callback and is then serialized by AsyncGson, and CacheWriteResult stores that JSON under
 * cacheKey. On a request error, this callback does not report the error itself; it passes the same
 * key, parser and callback to XimalayaApi.runChannelFloorsAsync.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.util.AsyncGson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class FloorDataCacheCallback implements IDataCallBack {
  final ResultCallback callback;
  
  final String cacheKey;
  
  final BaseRequest.IRequestCallBack requestCallback;
  
  FloorDataCacheCallback(ResultCallback callback, String cacheKey, BaseRequest.IRequestCallBack requestCallback) {
    this.callback = callback;
    this.cacheKey = cacheKey;
    this.requestCallback = requestCallback;
  }
  
  public void handleData(ContentFloorData contentFloorData) {
    AppMethodBeat.i(107847);
    // A null result triggers neither a callback nor a cache write.
    if (contentFloorData != null) {
      this.callback.onSuccess(contentFloorData);
      // Serialize the fresh data and store it under the cache key
      (new AsyncGson<>()).toJson(contentFloorData, new CacheWriteResult(this));
    } 
    AppMethodBeat.o(107847);
  }
  
  @Override
  public void onError(int code, String message) {
    AppMethodBeat.i(107848);
    XimalayaApi.runChannelFloorsAsync(this.cacheKey, this.requestCallback, this.callback);
    AppMethodBeat.o(107848);
  }
  
  @Override
  public void onSuccess(Object result) {
    AppMethodBeat.i(107849);
    handleData((ContentFloorData)result);
    AppMethodBeat.o(107849);
  }
}
