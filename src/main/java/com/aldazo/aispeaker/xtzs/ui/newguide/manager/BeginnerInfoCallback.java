/*
 * Receives the beginner info list for BeginnerInfoManager. It copies the music, fm and child
 * sections into the manager, caches the whole response as JSON in AppConfig, then notifies the
 * caller's listener. Failures go straight to the listener's onFailed.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide.manager;

import android.util.Log;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.ui.newguide.manager.BeginnerInfoManager.BeginnerInfoListener;
import com.sdk.orion.bean.BeginnerInfoListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BeginnerInfoCallback extends JsonXYCallback {
    final BeginnerInfoListener callback;
    final BeginnerInfoManager owner;

    BeginnerInfoCallback(BeginnerInfoManager owner, BeginnerInfoListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object response) {
        AppMethodBeat.i(107541);
        // The response is assumed to be a BeginnerInfoListBean; any other type throws
        // ClassCastException here.
        handleBeginnerInfo((BeginnerInfoListBean) response);
        AppMethodBeat.o(107541);
    }

    public void handleBeginnerInfo(BeginnerInfoListBean info) {
        AppMethodBeat.i(107539);
        Log.v("test_wifi_connect", "loadBeginnerList : " + new Gson().toJson(info));
        // A null response leaves the manager's earlier sections and the cached JSON untouched, yet
        // onLoaded is still reported below.
        if (info != null) {
            this.owner.music = info.getMusic();
            this.owner.fm = info.getFm();
            this.owner.child = info.getChild();
            AppConfig.getInstance().beginnerInfoListJson().put(new Gson().toJson(info));
        }
        // A null listener is allowed; the data is still stored.
        if (this.callback != null) {
            this.callback.onLoaded();
        }
        AppMethodBeat.o(107539);
    }

    @Override
    public void onFailed(int reqId, String error) {
        AppMethodBeat.i(107540);
        if (this.callback != null) {
            this.callback.onFailed(reqId, error);
        }
        AppMethodBeat.o(107540);
    }
}
