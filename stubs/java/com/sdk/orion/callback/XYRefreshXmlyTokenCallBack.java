// Stand-in for the Orion SDK (outside code): the callback of a content-platform token refresh.
package com.sdk.orion.callback;

import com.sdk.orion.bean.XYOpenPlatform.XYRefreshXmlyToken;

public abstract class XYRefreshXmlyTokenCallBack {

    public abstract void onResponse(XYRefreshXmlyToken token);

    public abstract void onFailed(int code, String msg);
}
