package com.aldazo.aispeaker.xtzs.ui.screenSpeaker;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Completion callback for its activity: logs, then goes on to that same activity's next page.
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
        this.activity.navigateNext();
        AppMethodBeat.o(92927);
    }
}
