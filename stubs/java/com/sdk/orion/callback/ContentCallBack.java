// Stand-in for the Orion SDK (outside code): the callback of a smart-home request; the answer is the raw JSON text.
package com.sdk.orion.callback;

public abstract class ContentCallBack<T> extends JsonXYCallback<T> {
}
