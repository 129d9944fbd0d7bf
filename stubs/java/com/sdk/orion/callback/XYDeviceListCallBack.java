// Stand-in for the Orion SDK (outside code): the callback of the device list request.
package com.sdk.orion.callback;

import com.sdk.orion.bean.SpeakerInfo;

import java.util.List;

public abstract class XYDeviceListCallBack {

    public abstract void onResponse(List<SpeakerInfo> list);

    public abstract void onFailed(int code, String msg);
}
