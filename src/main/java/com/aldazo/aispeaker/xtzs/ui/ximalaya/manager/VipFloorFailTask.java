/*
 * VipFloorCacheTask posts this task to the UI thread when the cached floor data gives no model. It
 * reports a fixed failure message to that task's callback.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipFloorFailTask implements Runnable {
    final VipFloorCacheTask outer;

    VipFloorFailTask(VipFloorCacheTask vipFloorCacheTask) {
        this.outer = vipFloorCacheTask;
    }

    @Override
    public void run() {
        AppMethodBeat.i(101775);
        this.outer.callback.onFail("getVIPFloorList floorModel == null");
        AppMethodBeat.o(101775);
    }
}
