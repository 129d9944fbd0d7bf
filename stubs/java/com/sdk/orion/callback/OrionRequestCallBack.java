// Stand-in for the Orion SDK (outside code): the callback that receives a request built with valid tokens.
package com.sdk.orion.callback;

public abstract class OrionRequestCallBack<T> {

    public abstract void onResponse(T request);

    public abstract void onFailed(int code, String msg);
}
