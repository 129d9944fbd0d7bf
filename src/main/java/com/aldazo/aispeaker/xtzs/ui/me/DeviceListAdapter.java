/*
 * Pager adapter whose first page is always an AddDeviceFragment and whose later pages are
 * DeviceCardFragments, one per SpeakerInfo, so page n shows speakerInfos.get(n - 1).
 * setSpeakerInfos replaces the list and decides whether to notify, and getItemPosition makes every
 * existing page count as removed on that notify. changeSpeaker posts a SpeakerChangeEvent when a
 * page for a speaker other than the selected one is chosen. The selected speaker id is read from
 * Constant on each call.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.aldazo.aispeaker.xtzs.push.SpeakerChangeEvent;
import com.aldazo.aispeaker.xtzs.ui.me.mvp.MeViewV2;
import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DeviceListAdapter extends FragmentStatePagerAdapter {
    private List<SpeakerInfo> speakerInfos;
    /**
     * Speaker id recorded at the last setSpeakerInfos call, compared with Constant's id to decide
     * whether the notify can be skipped.
     */
    private String currentSpeakerId = "";
    public DeviceListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        AppMethodBeat.i(107582);
        LogUtil.log("test_changeSpeaker", "getItem position is "+ position);
        // Position 0 is the add-device page; position 3, for example, maps to speakerInfos.get(2).
        Fragment fragment = (position == 0) ? AddDeviceFragment.newInstance(null)
                : DeviceCardFragment.newInstance(speakerInfos.get(position -1));
        AppMethodBeat.o(107582);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop every page on notifyDataSetChanged, so all visible
        // fragments are rebuilt from the new list.
        return POSITION_NONE;
    }

    public void setSpeakerInfos(List<SpeakerInfo> speakerInfos) {
        AppMethodBeat.i(107585);
        //当前音箱未变且音箱数量相同时不刷新，但仍然保存新的音箱列表
        boolean speakInfoIsSame;
        try {
            // Catches the NullPointerException when either list is null, as on the first call
            // before any list is stored; that case counts as a size change.
            speakInfoIsSame = speakerInfos.size() == this.speakerInfos.size();
        } catch (NullPointerException ignored) {
            speakInfoIsSame = false;
        }
        // Notify is skipped only when the selected id is unchanged and the sizes match; a
        // same-size list is still stored below.
        boolean skipNotify = Constant.getSpeakerId().equals(currentSpeakerId) && speakInfoIsSame;
        currentSpeakerId = Constant.getSpeakerId();
        this.speakerInfos = speakerInfos;

        //音箱数量变化时，在notify之前重置初始选中状态
        if (!speakInfoIsSame) {
            // Cleared before notifyDataSetChanged so the flag is already reset when pages are
            // rebuilt.
            MeViewV2.initialSpeakerSelected = false;
        }

        if (!skipNotify) {
            notifyDataSetChanged();
        }
        AppMethodBeat.o(107585);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        AppMethodBeat.i(107586);
        try {
            // A NullPointerException thrown by the base finishUpdate is logged and swallowed; any
            // other exception still propagates.
            super.finishUpdate(container);//捕捉 java.lang.NullPointerException 异常
        } catch (NullPointerException nullPointerException) {
            LogUtil.log(DeviceListAdapter.class.getName(), "疑似support库bug：https://issuetracker.google.com/issues/37114342");
        }
        AppMethodBeat.o(107586);
    }

    public void changeSpeaker(int position, boolean byUserFlip) {
        AppMethodBeat.i(107584);
        Log.d("test_changeSpeaker", "adapter changeSpeaker position :" + position);

        // Position 0 is the add-device page and has no speaker, and an empty or missing list has
        // nothing to select.
        if (position == 0 || speakerInfos == null || speakerInfos.size() == 0) {
            Log.d("test_changeSpeaker", "adapter changeSpeaker speakerInfos is null");
            AppMethodBeat.o(107584);
            return;
        }
        // Landing on the page of the already-selected speaker posts nothing.
        if (speakerInfos.get(position - 1).speakerId.equals(Constant.getSpeakerId())) {
            AppMethodBeat.o(107584);
            return;
        }
        // byUserFlip is passed through unchanged in the event.
        EventBus.getDefault().post(new SpeakerChangeEvent(speakerInfos.get(position - 1), byUserFlip));
        AppMethodBeat.o(107584);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(107583);
        // The extra one is the add-device page, so the count is 1 with no list and 4 with three
        // speakers.
        int count = speakerInfos == null ? (0 + 1) : (speakerInfos.size() + 1);
        AppMethodBeat.o(107583);
        return count;
    }
}
