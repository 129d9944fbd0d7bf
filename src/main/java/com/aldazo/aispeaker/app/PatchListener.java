package com.aldazo.aispeaker.app;

import com.sdk.orion.utils.GrabLogUtils;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;

/**
 * Writes the hot-patch service's progress to the grab log, as TinkerPatchLogger does for the
 * patch result.
 */
class PatchListener implements BetaPatchListener {
    final SpeakerApp app;

    PatchListener(SpeakerApp app) {
        this.app = app;
    }

    @Override
    public void onApplySuccess(String msg) {
        GrabLogUtils.write("Tinker apply success " + msg);
    }

    @Override
    public void onApplyFailure(String msg) {
        GrabLogUtils.write("Tinker apply failure " + msg);
    }
}
