/*
 * getUserAgent posts this Runnable when it is called off the main thread; when run, it fills
 * DeviceInfoUtil.userAgent from a freshly built WebView.
 */
package com.aldazo.aispeaker.xmlogin.util;

import android.content.Context;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class UserAgentLoader implements Runnable {

    final Context context;

    UserAgentLoader(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AppMethodBeat.i(8784);
        // Skips building a WebView when another path has already cached an agent.
        if (!TextUtils.isEmpty(DeviceInfoUtil.userAgent)) {
            AppMethodBeat.o(8784);
            return;
        }
        DeviceInfoUtil.userAgent = DeviceInfoUtil.getWebViewAgentString(context);
        AppMethodBeat.o(8784);
    }
}
