/*
 * Declares one no-argument reset operation for implementers.
 */
package com.aldazo.aispeaker.xmlogin.callback;

public interface Resettable {
    void reset();
}
