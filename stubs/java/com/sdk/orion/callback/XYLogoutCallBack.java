// Stand-in for the Orion SDK (outside code): the callback of a logout.
package com.sdk.orion.callback;

public abstract class XYLogoutCallBack {

    public abstract void onResponse();

    public abstract void onFailed(int code, String msg);
}
