package com.aldazo.aispeaker.xtzs.ui.screenSpeaker;

import com.aldazo.aispeaker.xtzs.util.LogUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Completion callback for its activity: logs, then runs access$9600 on that same activity.
 */
class TryNextPageListener implements ScreenAuthorizationActivity.OnCompleteCallback {
    final ScreenAuthorizationActivity activity;

    TryNextPageListener(ScreenAuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        AppMethodBeat.i(92927);
        LogUtil.e("ScreenAuthorizationActivity", "tryToNextPage: onComplete()");
        ScreenAuthorizationActivity.access$9600(this.activity);
        AppMethodBeat.o(92927);
    }
}
