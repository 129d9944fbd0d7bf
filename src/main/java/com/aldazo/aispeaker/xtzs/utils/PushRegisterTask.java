/*
 * Runs on PushManager's handler to write a log line and set the device id as the MiPush alias. It
 * reposts itself every two seconds until PushManager.registered becomes true.
 */
package com.aldazo.aispeaker.xtzs.utils;

import com.zalrovo.rest.LogFile;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Push注册任务
 */
final class PushRegisterTask implements Runnable {

    @Override
    public void run() {
        AppMethodBeat.i(92813);
        LogFile.writePushLogToFile(System.currentTimeMillis() + "发起注册   --->   DeviceId:  " + DeviceNameFilter.getDeviceId() + "\r\n  " + "\r\n");
        MiPushClient.setAlias(PushManager.context, DeviceNameFilter.getDeviceId(), null);
        // When registered, removeCallbacks also drops any other pending post of this same runnable
        // instance, such as one queued by a second init call.
        if (!PushManager.registered) {
            // 两秒后继续
            PushManager.handler.postDelayed(this, 2 * 1000);
        } else {
            PushManager.handler.removeCallbacks(this);
        }
        AppMethodBeat.o(92813);
    }
}
