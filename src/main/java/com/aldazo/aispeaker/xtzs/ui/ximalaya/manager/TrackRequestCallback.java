/*
 * Turns the raw response into a TrackListBean.Track with Gson. A null or empty response returns
 * null, and malformed JSON makes fromJson throw out of success.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.TrackListBean;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;


final class TrackRequestCallback implements BaseRequest.IRequestCallBack {
    @Override
    public Object success(String response) throws Exception {
        TrackListBean.Track track = null;
        if (!TextUtils.isEmpty(response)){
            track = new Gson().fromJson(response, TrackListBean.Track.class);
        }
        return track;
    }
}
