package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumPayDiscountInfo;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;

import android.text.TextUtils;

/**
 * Parses the body as a DataModel envelope around the album's pay discount. An empty body yields
 * null.
 */
final class DiscountInfoParser implements BaseRequest.IRequestCallBack {
    @Override
    public Object success(String response) throws Exception {
        DataModel<AlbumPayDiscountInfo> info = null;
        if (!TextUtils.isEmpty(response)) {
            info = new Gson().fromJson(response, new DiscountInfoTypeToken(this).getType());
        }
        return info;
    }
}
