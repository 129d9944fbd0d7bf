package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.VIPFloorModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;


import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Request parser that turns VIP floor JSON text into a VIPFloorModel.
 */
final class VipFloorParser implements BaseRequest.IRequestCallBack {
    public VipFloorParser() {
    }

    /**
     * Null or empty text returns a model with no code, message or data set, not null. Missing
     * code, message or data keys throw JSONException to the caller, as does a data value that is
     * not an array.
     */
    public VIPFloorModel parseVipFloorModel(String str) throws Exception {
        AppMethodBeat.i(81591);
        VIPFloorModel vipFloorModel = new VIPFloorModel();
        if (!TextUtils.isEmpty(str)) {
            JSONObject jsonObject = new JSONObject(str);
            vipFloorModel.setCode(jsonObject.getInt("code"));
            vipFloorModel.setMessage(jsonObject.getString("message"));
            List<VIPFloorModel.FloorModel> arrayList = new ArrayList<>();
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject floorObject = jsonArray.getJSONObject(i);
                int floorTypeId = floorObject.getInt("floor_type_id");
                // Style, css and cookie depend on floor_type_id, so they are parsed by hand. They
                // are set after Gson fills the rest, which replaces anything Gson put in those
                // fields.
                Object parseStyleField = XimalayaApi.parseStyleField(floorTypeId, floorObject);
                Object parseCssField = XimalayaApi.parseCssField(floorTypeId, floorObject);
                Object parseCookieField = XimalayaApi.parseCookieField(floorTypeId, floorObject);
                VIPFloorModel.FloorModel floorModel = new Gson().fromJson(floorObject.toString(), VIPFloorModel.FloorModel.class);
                floorModel.setStyle(parseStyleField);
                floorModel.setCss(parseCssField);
                floorModel.setCookie(parseCookieField);
                arrayList.add(floorModel);
            }
            vipFloorModel.setData(arrayList);
        }
        AppMethodBeat.o(81591);
        return vipFloorModel;
    }

    @Override
    public Object success(String str) throws Exception {
        AppMethodBeat.i(81592);
        VIPFloorModel parseVipFloorModel = parseVipFloorModel(str);
        AppMethodBeat.o(81592);
        return parseVipFloorModel;
    }
}
