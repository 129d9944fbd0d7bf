/*
 * Stand-in for blankj's AndroidUtilCode (support-library build not served): connectivity changes
 * from the system broadcast.
 */
package com.blankj.utilcode.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Here a connected network other than Wi-Fi always reports NETWORK_MOBILE, unlike the library,
 * which also tells Ethernet and mobile generations apart.
 */
public final class NetworkUtils {
    public enum NetworkType {
        NETWORK_WIFI, NETWORK_MOBILE, NETWORK_NO
    }

    public interface OnNetworkStatusChangedListener {
        void onDisconnected();

        void onConnected(NetworkType networkType);
    }

    public static void registerNetworkStatusChangedListener(final OnNetworkStatusChangedListener listener) {
        Utils.getApp().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    listener.onDisconnected();
                } else {
                    listener.onConnected(info.getType() == ConnectivityManager.TYPE_WIFI
                            ? NetworkType.NETWORK_WIFI : NetworkType.NETWORK_MOBILE);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
