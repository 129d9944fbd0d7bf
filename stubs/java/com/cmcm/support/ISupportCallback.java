// Stand-in for the KSupport analytics SDK (outside code): the SDK's log output.
package com.cmcm.support;

public interface ISupportCallback {
    void onPrintLog(String log);
}
