/*
 * Passes an XMLog broadcast sent by another process on to LogUploader.randomDelay.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmlog.manager.Util;

/**
 * 接收其他进程发来的日志广播，触发日志上传
 */
public class UploadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.ximalaya.ting.android.XMLog".equals(intent.getAction())) {
            String processName = intent.getStringExtra("prc");
            // A broadcast without the sender's process name is ignored, because it cannot be told
            // apart from one this process sent.
            if (TextUtils.isEmpty(processName)) {
                return;
            }
            // 忽略本进程发出的广播
            if (processName.equals(Util.getProcessName(context))) {
                return;
            }

            LogUploader.randomDelay();
        }
    }
}
