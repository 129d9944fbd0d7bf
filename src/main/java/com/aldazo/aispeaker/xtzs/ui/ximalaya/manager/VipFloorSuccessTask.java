/*
 * VipFloorCacheTask posts this task to the UI thread with the model parsed from the cache. Running
 * it hands that model to the task's callback, so the caller's onSuccess runs on the UI thread.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.VIPFloorModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipFloorSuccessTask implements Runnable {
    final VIPFloorModel model;
    final VipFloorCacheTask outer;

    VipFloorSuccessTask(VipFloorCacheTask vipFloorCacheTask, VIPFloorModel vipFloorModel) {
        this.outer = vipFloorCacheTask;
        this.model = vipFloorModel;
    }

    @Override
    public void run() {
        AppMethodBeat.i(105966);
        this.outer.callback.onSuccess(this.model);
        AppMethodBeat.o(105966);
    }
}
