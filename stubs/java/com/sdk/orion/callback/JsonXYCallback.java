// Stand-in for the Orion SDK (outside code): the callback of a cloud request that answers a bean (or raw JSON).
package com.sdk.orion.callback;

public abstract class JsonXYCallback<T> {

    public abstract void onSucceed(T t);

    public abstract void onFailed(int code, String msg);
}
