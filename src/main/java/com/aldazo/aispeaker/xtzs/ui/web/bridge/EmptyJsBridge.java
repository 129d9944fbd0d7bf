/*
 * Implements JsBridgeMarker and adds no methods or state.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

public class EmptyJsBridge implements JsBridgeMarker {
}
