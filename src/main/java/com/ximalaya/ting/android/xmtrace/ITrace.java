/*
 * Declares a single send operation that other code can trigger.
 */
package com.ximalaya.ting.android.xmtrace;

public interface ITrace {
    void send();
}
