// Stand-in for the Orion SDK (outside code): the callback that receives an upload signature.
package com.sdk.orion.callback;

public abstract class SignCallBack extends JsonXYCallback<Object> {
}
