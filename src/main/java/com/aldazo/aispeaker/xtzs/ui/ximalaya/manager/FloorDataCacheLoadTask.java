/*
 * Loads floor data from the app cache and parses the stored string with the supplied request
 * parser. It then posts one UI task: FloorDataDeliverTask when parsing gives a result, or
 * NoCacheFailTask when it does not.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.sdk.orion.utils.AsyncUtil;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

// Parses the cached floor JSON and reports the outcome on the UI thread
final class FloorDataCacheLoadTask implements Runnable {
  final ResultCallback callback;
  
  final String cacheKey;
  
  final BaseRequest.IRequestCallBack requestCallback;
  
  FloorDataCacheLoadTask(String cacheKey, BaseRequest.IRequestCallBack requestCallback, ResultCallback callback) {
    this.cacheKey = cacheKey;
    this.requestCallback = requestCallback;
    this.callback = callback;
  }
  
  @Override
  public void run() {
    AppMethodBeat.i(108924);
    String cached = (String)AppConfig.getInstance().getCache().setKey(this.cacheKey).get();
    ContentFloorData contentFloorData = null;
    try {
      ContentFloorData parsedData = (ContentFloorData)this.requestCallback.success(cached);
      contentFloorData = parsedData;
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    // The parser decides what counts as data. FloorDataResponseParser, for example, turns an empty
    // or null string into a non-null, empty object, and that object is delivered here as a
    // success.
    if (contentFloorData != null) {
      AsyncUtil.runOnUi(new FloorDataDeliverTask(this, contentFloorData));
    } else {
      AsyncUtil.runOnUi(new NoCacheFailTask(this));
    } 
    AppMethodBeat.o(108924);
  }
}
