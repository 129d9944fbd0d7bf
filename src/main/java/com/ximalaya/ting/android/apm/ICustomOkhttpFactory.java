package com.ximalaya.ting.android.apm;

import okhttp3.OkHttpClient;

/**
 * 由宿主提供 APM 请求使用的 OkHttpClient
 */
public interface ICustomOkhttpFactory {
    OkHttpClient getCustomOkhttpClient();
}
