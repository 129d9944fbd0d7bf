/*
 * Parses a raw response string into a TrackListBean for the SDK's BaseRequest, with success
 * delegating to parseTrackList. A null or empty string yields null, and malformed JSON throws out
 * of success.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.TrackListBean;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class TrackListParser implements BaseRequest.IRequestCallBack {
    TrackListParser() {
    }

    public TrackListBean parseTrackList(String json) throws Exception {
        AppMethodBeat.i(102842);
        TrackListBean trackListBean = null;
        if (!TextUtils.isEmpty(json)) {
            // TrackListBean is not generic, so a plain Class is enough and no TypeToken is needed,
            // unlike the DataModel parsers.
            trackListBean = new Gson().fromJson(json, TrackListBean.class);
        }
        AppMethodBeat.o(102842);
        return trackListBean;
    }

    @Override
    public Object success(String json) throws Exception {
        AppMethodBeat.i(102843);
        TrackListBean trackList = parseTrackList(json);
        AppMethodBeat.o(102843);
        return trackList;
    }
}
