/*
 * Receives the JSON string that AsyncGson builds from fresh floor data and stores it in the app
 * cache, under the cache key of the FloorDataCacheCallback that started the write.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.ximalaya.ting.android.opensdk.util.AsyncGson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CacheWriteResult implements AsyncGson.IResult {
  final FloorDataCacheCallback source;
  
  CacheWriteResult(FloorDataCacheCallback source) {
    this.source = source;
  }
  
  @Override
  public void postException(Exception exception) {}
  
  @Override
  public void postResult(Object result) {
    AppMethodBeat.i(100594);
    saveToCache((String) result);
    AppMethodBeat.o(100594);
  }
  
  public void saveToCache(String json) {
    AppMethodBeat.i(100593);
    AppConfig.getInstance().getCache().setKey(this.source.cacheKey).put(json);
    AppMethodBeat.o(100593);
  }
}
