/*
 * Handles the network result of the VIP floor request. A non-null VIPFloorModel goes to the caller
 * first, and is then serialised by AsyncGson, with CacheWriteCallback storing the JSON in the VIP
 * floor cache. On an SDK error it calls XimalayaApi.runVipFloorsAsync with the same parser and
 * callback.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.VIPFloorModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.util.AsyncGson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class VipFloorCallback implements IDataCallBack {
    final ResultCallback callback;
    final BaseRequest.IRequestCallBack requestCallback;

    VipFloorCallback(ResultCallback resultCallback, BaseRequest.IRequestCallBack iRequestCallBack) {
        this.callback = resultCallback;
        this.requestCallback = iRequestCallBack;
    }

    public void handleFloorModel(VIPFloorModel vipFloorModel) {
        AppMethodBeat.i(98248);
        if (vipFloorModel != null) {
            // The caller is notified before serialisation starts, so delivery does not wait on the
            // cache write.
            this.callback.onSuccess(vipFloorModel);
            new AsyncGson().toJson(vipFloorModel, new CacheWriteCallback(this));
        }
        AppMethodBeat.o(98248);
    }

    @Override
    public void onError(int i, String str) {
        AppMethodBeat.i(98250);
        // The SDK error is not passed to the caller here; the answer comes from the
        // runVipFloorsAsync call made with the same parser and callback.
        XimalayaApi.runVipFloorsAsync(this.requestCallback, this.callback);
        AppMethodBeat.o(98250);
    }

    @Override
    public void onSuccess(Object response) {
        AppMethodBeat.i(98252);
        handleFloorModel((VIPFloorModel) response);
        AppMethodBeat.o(98252);
    }
}
