/*
 * Pull-to-refresh handler that starts a smart-home sync through SubSmarthomeFragment.startSync.
 * startSync ignores the request while its syncing flag is set. On timeout, handleMessage calls
 * finishRefresh to end the spinner.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RefreshListener implements OnRefreshListener {

    final SubSmarthomeFragment fragment;

    RefreshListener(SubSmarthomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        AppMethodBeat.i(30061);
        SubSmarthomeFragment.startSync(fragment);
        AppMethodBeat.o(30061);
    }
}
