// Stand-in for the content platform SDK's local player (outside code). The app plays on the speaker, so the phone's
// player holds no sound and no play list.
package com.ximalaya.ting.android.opensdk.player;

import android.content.Context;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

public class XmPlayerManager {
    private static final XmPlayerManager INSTANCE = new XmPlayerManager();

    public static XmPlayerManager getInstance(Context context) {
        return INSTANCE;
    }

    public PlayableModel getCurrSound() {
        return null;
    }

    public String getCurPlayUrl() {
        return null;
    }

    public void stop() {
    }

    public void resetPlayList() {
    }
}
