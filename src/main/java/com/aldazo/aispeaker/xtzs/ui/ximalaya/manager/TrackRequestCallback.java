package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.TrackListBean;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;

import common.platform.core.data.StringUtil;

final class TrackRequestCallback implements BaseRequest.IRequestCallBack {
    @Override
    public Object success(String response) throws Exception {
        TrackListBean.Track track = null;
        if (!StringUtil.isEmpty((CharSequence) response)){
            track = new Gson().fromJson(response, TrackListBean.Track.class);
        }
        return track;
    }
}
