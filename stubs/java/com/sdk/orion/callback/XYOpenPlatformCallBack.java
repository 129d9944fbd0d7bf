// Stand-in for the Orion SDK (outside code): the callback of an open-platform token refresh.
package com.sdk.orion.callback;

import com.sdk.orion.bean.XYOpenPlatform.XMResponseBean;

public abstract class XYOpenPlatformCallBack {

    public abstract void onResponse(XMResponseBean.ResponseBean.DataBean data);

    public abstract void onFailed(int code, String msg);
}
