/*
 * Gives the log-upload library its HTTP client and the global fields sent with uploads. Channel,
 * device id and version are read using the context passed to the constructor, the app id is fixed
 * at 1005, and the send time is the current time in milliseconds. Each call builds a new
 * OkHttpClient or a new Global, and initApm creates this provider.
 */
package com.aldazo.aispeaker.xtzs.utils;

import android.content.Context;

import com.sdk.orion.utils.DeviceUtil;
import com.sdk.orion.utils.PublicMethod;
import com.ximalaya.ting.android.xmlogmanager.uploadlog.Global;
import com.ximalaya.ting.android.xmlogmanager.uploadlog.UploadConfigProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.BaseDeviceUtil;

import okhttp3.OkHttpClient;

/**
 * Ximalaya 日志上传配置
 */
final
class UploadLogGlobalProvider implements UploadConfigProvider {
    final Context context;

    UploadLogGlobalProvider(Context context) {
        this.context = context;
    }

    @Override
    public
    OkHttpClient getHttpClient() {
        AppMethodBeat.i(97943);
        OkHttpClient result = new OkHttpClient();
        AppMethodBeat.o(97943);
        return result;
    }

    @Override
    public
    Global getGlobalConfig() throws Exception {
        AppMethodBeat.i(97942);
        Global global = new Global();
        global.setChannel(BaseDeviceUtil.getChannelInApk(context));
        global.setDeviceId(PublicMethod.getDeviceId());
        global.setVersion(DeviceUtil.getVersionName(context));
        global.setAppId(1005);
        // The time is stamped at each getGlobalConfig call, not when the provider is constructed.
        global.setSendTime(System.currentTimeMillis());
        AppMethodBeat.o(97942);

        return global;
    }


}
