/*
 * Runnable that loadData posts 500 ms after an online load. When run, it calls
 * SubSmarthomeFragment.startSync, which does nothing if a sync is already running.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SyncRunnable implements Runnable {

    final SubSmarthomeFragment fragment;

    SyncRunnable(SubSmarthomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AppMethodBeat.i(38169);
        SubSmarthomeFragment.startSync(fragment);
        AppMethodBeat.o(38169);
    }
}
