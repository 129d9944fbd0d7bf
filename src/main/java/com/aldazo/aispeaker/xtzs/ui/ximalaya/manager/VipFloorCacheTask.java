/*
 * Reads the cached VIP floor JSON from AppConfig, parses it with the given request callback and
 * posts the outcome to the UI thread. The parsing happens on whatever thread runs this task; only
 * the ResultCallback calls move to the UI thread, through AsyncUtil.runOnUi.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.VIPFloorModel;
import com.sdk.orion.utils.AsyncUtil;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class VipFloorCacheTask implements Runnable {
    final BaseRequest.IRequestCallBack requestCallback;
    final ResultCallback callback;

    VipFloorCacheTask(BaseRequest.IRequestCallBack iRequestCallBack, ResultCallback resultCallback) {
        this.requestCallback = iRequestCallBack;
        this.callback = resultCallback;
    }

    @Override
    public void run() {
        AppMethodBeat.i(108167);
        String json = (String) AppConfig.getInstance().vipFloorCache().get();
        VIPFloorModel vipFloorModel;
        try {
            // Any parse exception is printed and treated as a missing model, so a corrupt cache
            // ends in onFail rather than escaping run. If the callback is VipFloorParser, an empty
            // cached string gives a non-null model with no data, which is reported as success.
            vipFloorModel = (VIPFloorModel) requestCallback.success(json);
        } catch (Exception e) {
            e.printStackTrace();
            vipFloorModel = null;
        }
        if (vipFloorModel != null) {
            AsyncUtil.runOnUi(new VipFloorSuccessTask(this, vipFloorModel));
        } else {
            AsyncUtil.runOnUi(new VipFloorFailTask(this));
        }
        AppMethodBeat.o(108167);
    }
}
