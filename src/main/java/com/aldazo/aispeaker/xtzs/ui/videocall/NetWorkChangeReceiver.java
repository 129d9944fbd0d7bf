/*
 * On every broadcast received, checks connectivity with NetUtil and posts a NetStatusEvent: 1 when
 * a network is available, 0 otherwise. The intent is not read, so any registered action triggers
 * the check.
 */
package com.aldazo.aispeaker.xtzs.ui.videocall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aldazo.aispeaker.xtzs.push.NetStatusEvent;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the network state (1 connected, 0 none) on each connectivity change.
 */
class NetWorkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new NetStatusEvent(NetUtil.checkNetWrokAvailable(context) ? 1 : 0));
    }
}
