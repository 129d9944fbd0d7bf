// Stand-in for the speaker's LAN link (the speaker is a device that cannot be had here): the link is up while the
// speaker the phone controls is online in the Orion stand-in; a platform account sent over it makes the speaker sign
// in to that platform, and the speaker's answer comes back through the TransmissionCallback.
package com.cmcm.xiaobao.phone.smarthome.connect;

import android.os.Handler;
import android.os.Looper;

import com.cmcm.xiaobao.phone.smarthome.error.ErrorMessageProvider;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.TransmissionCallback;
import com.sdk.orion.orion.OrionCloud;

import java.io.IOException;

public class SpeakerConnectionManager {
    private static final SpeakerConnectionManager sInstance = new SpeakerConnectionManager();

    public static SpeakerConnectionManager getInstance() {
        return sInstance;
    }

    public boolean isConnected() {
        return OrionCloud.get().controlOnline();
    }

    /** Nothing to refresh: isConnected asks the speaker's state each time. */
    public void checkConnection() {
    }

    /**
     * Sends a platform account to the speaker, which signs in to the platform itself: result 1 when it did, 0 with
     * the reason when the account was refused; an error when the link is down.
     */
    public void login(String platformId, String account, String password, final TransmissionCallback callback) {
        final boolean connected = isConnected();
        final String refused = connected ? OrionCloud.get().speakerPlatformLogin(platformId, account, password) : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!connected) {
                    callback.onError(ErrorMessageProvider.ERR_NOT_CONNECTED, new IOException("speaker not connected"));
                } else if (refused == null) {
                    callback.onResult(1, "ok");
                } else {
                    callback.onResult(0, refused);
                }
            }
        });
    }
}
