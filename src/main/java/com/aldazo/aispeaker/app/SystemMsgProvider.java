/*
 * Answers the log upload manager's request for system text by returning
 * SystemMessageHelper.getSystemMessage() on each call.
 */
package com.aldazo.aispeaker.app;

import com.aldazo.aispeaker.xtzs.env.SystemMessageHelper;
import com.sdk.orion.lib.log.upload.LogUploadManager;

class SystemMsgProvider implements LogUploadManager.SystemMsgListener {
    final SpeakerApp app;

    SystemMsgProvider(SpeakerApp app) {
        this.app = app;
    }

    @Override
    public String getSystemMsg() {
        return SystemMessageHelper.getSystemMessage();
    }
}
