/*
 * An interface with no methods; implementing it adds only the type, as EmptyJsBridge does.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

public interface JsBridgeMarker {
}
