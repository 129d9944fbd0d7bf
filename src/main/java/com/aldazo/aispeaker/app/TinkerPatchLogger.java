/*
 * Writes every patch result through GrabLogUtils.write as "Tinker  " followed by the result's
 * string form.
 */
package com.aldazo.aispeaker.app;

import com.sdk.orion.utils.GrabLogUtils;
import com.tencent.bugly.beta.tinker.TinkerManager;
import com.tencent.tinker.lib.service.PatchResult;

class TinkerPatchLogger implements TinkerManager.TinkerPatchResultListener {
    final SpeakerApp app;

    TinkerPatchLogger(SpeakerApp app) {
        this.app = app;
    }

    @Override
    public void onPatchResult(PatchResult patchResult) {
        // String concatenation turns a null result into the text "null" instead of throwing.
        GrabLogUtils.write("Tinker  " + patchResult);
    }
}
