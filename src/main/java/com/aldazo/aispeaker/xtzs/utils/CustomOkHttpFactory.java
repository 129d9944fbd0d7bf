/*
 * Supplies the APM library with an HTTP client. Each call builds a new OkHttpClient with default
 * settings, and initApm passes an instance of this factory.
 */
package com.aldazo.aispeaker.xtzs.utils;

import com.ximalaya.ting.android.apm.ICustomOkhttpFactory;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import okhttp3.OkHttpClient;

/**
 * 为APM监控库创建okhttpclient。
 */
final
class CustomOkHttpFactory implements ICustomOkhttpFactory {
    @Override
    public
    OkHttpClient getCustomOkhttpClient() {
        AppMethodBeat.i(108705);
        OkHttpClient result = new OkHttpClient();
        AppMethodBeat.o(108705);
        return result;
    }
}
