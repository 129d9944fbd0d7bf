/*
 * Posted to the UI thread by FloorDataCacheLoadTask, this task hands floor data parsed from the
 * cache to that task's callback.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FloorDataDeliverTask implements Runnable {
  final ContentFloorData data;
  
  final FloorDataCacheLoadTask outer;
  
  FloorDataDeliverTask(FloorDataCacheLoadTask outer, ContentFloorData data) {
    this.outer = outer;
    this.data = data;
  }
  
  @Override
  public void run() {
    AppMethodBeat.i(92470);
    this.outer.callback.onSuccess(this.data);
    AppMethodBeat.o(92470);
  }
}
