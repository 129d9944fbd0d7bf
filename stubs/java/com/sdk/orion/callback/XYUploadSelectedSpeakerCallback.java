// Stand-in for the Orion SDK (outside code): the callback of reporting the speaker the phone controls.
package com.sdk.orion.callback;

public abstract class XYUploadSelectedSpeakerCallback {

    public abstract void onResponse();

    public abstract void onFailed(int code, String msg);
}
