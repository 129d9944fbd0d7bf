/*
 * Supplies the Global metadata and the OkHttpClient; getGlobalConfig may throw.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import okhttp3.OkHttpClient;

public interface UploadConfigProvider {
    Global getGlobalConfig() throws Exception;

    OkHttpClient getHttpClient();
}
