/*
 * Interface that produces a signature string from a method and a path.
 */
package com.aldazo.aispeaker.xmlogin.manager.request;

public interface SignatureProvider {
    String sign(String method, String path);
}
