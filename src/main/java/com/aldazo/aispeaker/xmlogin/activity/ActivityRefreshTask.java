/*
 * Runnable that calls announceScreenRead on the BaseFragmentActivity2 it was built with, keeping a
 * strong reference to that activity until it is run.
 */
package com.aldazo.aispeaker.xmlogin.activity;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ActivityRefreshTask implements Runnable  {
        final BaseFragmentActivity2 activity;
        ActivityRefreshTask(BaseFragmentActivity2 activity) {
            this.activity = activity;
        }
        @Override
        public void run() {
            AppMethodBeat.i(16691);
            activity.announceScreenRead();
            AppMethodBeat.o(16691);
        }
    }
