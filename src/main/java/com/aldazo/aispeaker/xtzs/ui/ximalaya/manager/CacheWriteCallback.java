/*
 * Receives the JSON string that AsyncGson made from a VIPFloorModel in VipFloorCallback and stores
 * it in the app's VIP floor cache through AppConfig. postException is empty, so a serialisation
 * error leaves the cache as it was and reports nothing.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.ximalaya.ting.android.opensdk.util.AsyncGson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CacheWriteCallback implements AsyncGson.IResult {
    final VipFloorCallback owner;

    CacheWriteCallback(VipFloorCallback vipFloorCallback) {
        owner = vipFloorCallback;
    }

    public void cacheResult(String json) {
        AppMethodBeat.i(103506);
        AppConfig.getInstance().vipFloorCache().put(json);
        AppMethodBeat.o(103506);
    }

    @Override
    public void postException(Exception exc) {
    }

    @Override
    public void postResult(Object result) {
        AppMethodBeat.i(103509);
        // AsyncGson delivers the result as Object, so it is cast back to the String it serialised.
        cacheResult((String) result);
        AppMethodBeat.o(103509);
    }
}
