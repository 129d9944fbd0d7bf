/*
 * Posted to the UI thread by FloorDataCacheLoadTask when the cache yields no floor data; it
 * reports a fixed failure message to that task's callback.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class NoCacheFailTask implements Runnable {
  final FloorDataCacheLoadTask outer;
  
  NoCacheFailTask(FloorDataCacheLoadTask outer) {
    this.outer = outer;
  }
  
  @Override
  public void run() {
    AppMethodBeat.i(81739);
    this.outer.callback.onFail("getFloorListFromCache: no cache");
    AppMethodBeat.o(81739);
  }
}
