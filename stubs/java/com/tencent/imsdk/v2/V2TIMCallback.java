// Stand-in for the Tencent IM SDK (V2TIM; its messaging service cannot be had): the result of a request.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
