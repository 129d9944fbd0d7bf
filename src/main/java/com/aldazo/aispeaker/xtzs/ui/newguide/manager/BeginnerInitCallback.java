/*
 * Handles the beginner init response for BeginnerInitManager. On a non-null bean it stores the
 * bean on the manager, persists a loaded flag, the JSON form and the vip and interest shown flags
 * in AppConfig, and passes both flags to the listener. A null bean becomes a failure with code
 * 1001 through this class's own onFailed.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide.manager;

import android.util.Log;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.ui.newguide.manager.BeginnerInitManager.BeginnerInitListener;
import com.sdk.orion.bean.BeginnerInitBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BeginnerInitCallback extends JsonXYCallback {
    final BeginnerInitListener callback;
    final BeginnerInitManager owner;

    BeginnerInitCallback(BeginnerInitManager owner, BeginnerInitListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object response) {
        AppMethodBeat.i(107066);
        // The response is assumed to be a BeginnerInitBean; any other type throws
        // ClassCastException.
        handleBeginnerInit((BeginnerInitBean) response);
        AppMethodBeat.o(107066);
    }

    public void handleBeginnerInit(BeginnerInitBean info) {
        AppMethodBeat.i(107062);
        Log.v("test_wifi_connect", "loadBeginnerInit : " + new Gson().toJson(info));
        // Assigned before the null check, so a null response also clears any bean stored by an
        // earlier load.
        this.owner.beginnerInit = info;
        if (this.owner.beginnerInit != null) {
            // All AppConfig writes finish before the listener runs, so a listener that reads
            // AppConfig sees the new values.
            AppConfig.getInstance().beginnerInitLoaded().put(true);
            AppConfig.getInstance().beginnerInitJson().put(new Gson().toJson(info));
            AppConfig.getInstance().vipShowed().put(Boolean.valueOf(this.owner.beginnerInit.isVip_showed()));
            AppConfig.getInstance().interestShowed().put(Boolean.valueOf(this.owner.beginnerInit.isInterest_showed()));
            if (this.callback != null) {
                this.callback.onInitSuccess(this.owner.beginnerInit.isVip_showed(), this.owner.beginnerInit.isInterest_showed());
            }
        } else {
            // Goes through onFailed, so a null bean reaches the listener the same way as a request
            // failure.
            onFailed(1001, "beginner init is null");
        }
        AppMethodBeat.o(107062);
    }

    @Override
    public void onFailed(int reqId, String error) {
        AppMethodBeat.i(107065);
        if (this.callback != null) {
            this.callback.onFailed(reqId, error);
        }
        AppMethodBeat.o(107065);
    }
}
