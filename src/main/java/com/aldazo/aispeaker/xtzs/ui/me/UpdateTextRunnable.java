/*
 * Deferred task that shows the fragment's upgrade tip with the video-call update text. The text is
 * read from resources when the task runs, not when it is created.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import com.aldazo.aispeaker.app.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class UpdateTextRunnable implements Runnable {

    final DeviceCardFragment fragment;

    UpdateTextRunnable(DeviceCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AppMethodBeat.i(92245);
        fragment.showUpgradeTips(fragment.getString(R.string.video_call_update_text));
        AppMethodBeat.o(92245);
    }
}
