// Stand-in for the speaker's LAN link (the speaker is a device that cannot be had here): no speaker answers on the
// local network, so the link stays down and anything sent over it fails with "not connected".
package com.cmcm.xiaobao.phone.smarthome.connect;

import android.os.Handler;
import android.os.Looper;

import com.cmcm.xiaobao.phone.smarthome.error.ErrorMessageProvider;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.TransmissionCallback;

import java.io.IOException;

public class SpeakerConnectionManager {
    private static final SpeakerConnectionManager sInstance = new SpeakerConnectionManager();

    public static SpeakerConnectionManager getInstance() {
        return sInstance;
    }

    public boolean isConnected() {
        return false;
    }

    public void checkConnection() {
    }

    /**
     * Sends a platform account to the speaker, which signs in to the platform itself.
     */
    public void login(String platformId, String account, String password, final TransmissionCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ErrorMessageProvider.ERR_NOT_CONNECTED, new IOException("speaker not connected"));
            }
        });
    }
}
