/*
 * Native router handed to FlutterBoost. When Flutter asks to open a container, Utils.assembleUrl
 * joins the URL with its parameters, and PageRouter.openPage decides which screen starts.
 */
package com.aldazo.aispeaker.xtzs.utils.flutter;

import android.content.Context;

import com.idlefish.flutterboost.Utils;
import com.idlefish.flutterboost.interfaces.INativeRouter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

final class BoostRouter implements INativeRouter {

    @Override
    public void openContainer(Context context,
                              String url,
                              Map<String, Object> urlParams,
                              int requestCode,
                              Map<String, Object> result) {
        AppMethodBeat.i(94099);
        String assembleUrl = Utils.assembleUrl(url, urlParams);

        // requestCode and result are not passed on, so PageRouter falls back to request code 0.
        PageRouter.openPage(context, assembleUrl, urlParams);

        AppMethodBeat.o(94099);
    }
}
