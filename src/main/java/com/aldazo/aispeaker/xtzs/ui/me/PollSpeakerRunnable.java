/*
 * Self-rescheduling poll: each run re-posts the fragment's refreshRunnable three seconds later. It
 * then refreshes the bound speaker's status only while the fragment and the Me page are visible
 * and a speaker is set.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PollSpeakerRunnable implements Runnable {

    final DeviceCardFragment fragment;

    PollSpeakerRunnable(DeviceCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AppMethodBeat.i(101618);
        // 每3秒轮询一次
        fragment.handler.postDelayed(fragment.refreshRunnable, 3000L);
        // 当前绑定音箱轮询请求
        if (fragment.userVisible && MeFragment.pageVisible && fragment.speakerInfo != null) {
            Log.e("DeviceInfoFragment", "我的轮询请求音箱" + fragment.speakerInfo.sn);
            fragment.refreshSpeakerStatus();
        }
        AppMethodBeat.o(101618);
    }
}
