// Stand-in for the Orion SDK (outside code): the callback of a request passed through for a Flutter page; the answer is JSON text.
package com.sdk.orion.callback;

public abstract class JsonXYFlutterCallback extends JsonXYCallback<String> {
}
