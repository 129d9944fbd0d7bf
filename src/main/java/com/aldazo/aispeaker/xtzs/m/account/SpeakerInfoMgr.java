package com.aldazo.aispeaker.xtzs.m.account;

import android.text.TextUtils;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.sdk.orion.orion.OrionClient;

import java.util.List;

/**
 * The account's speakers as the home screen starts: the list is fetched from the cloud and, when it
 * differs from the stored one, stored in AccountStore, which keeps the current speaker if it is
 * still bound and otherwise takes the first one. A failed fetch leaves the stored list as it was.
 */
public class SpeakerInfoMgr {
    private static final String TAG = "SpeakerInfoMgr";
    private static final SpeakerInfoMgr INSTANCE = new SpeakerInfoMgr();

    public static SpeakerInfoMgr getInstance() {
        return INSTANCE;
    }

    static boolean sameSpeakers(List<SpeakerInfo> stored, List<SpeakerInfo> fetched) {
        if (stored == null || fetched == null || stored.size() != fetched.size()) {
            return false;
        }
        for (int i = 0; i < stored.size(); i++) {
            SpeakerInfo a = stored.get(i);
            SpeakerInfo b = fetched.get(i);
            if (!TextUtils.equals(a.sn, b.sn) || !TextUtils.equals(a.name, b.name) || a.status != b.status) {
                return false;
            }
        }
        return true;
    }

    public void init() {
        OrionClient.getInstance().getDeviceList(new XYDeviceListCallBack() {
            @Override
            public void onResponse(List<SpeakerInfo> speakers) {
                // Storing a list selects a speaker again and tells every page; an unchanged list
                // is left as it is.
                if (!sameSpeakers(AccountStore.getSpeakerList(), speakers)) {
                    AccountStore.setSpeakerList(speakers);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LogUtil.d(TAG, "getDeviceList failed: " + code + " " + msg);
            }
        });
    }
}
