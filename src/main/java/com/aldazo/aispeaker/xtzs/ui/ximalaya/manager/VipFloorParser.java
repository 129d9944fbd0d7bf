/*
 * Builds a VIPFloorModel from the VIP floor response JSON field by field with org.json, so each
 * floor's style, css and cookie parts can be decoded by XimalayaApi according to its
 * floor_type_id. Gson fills the rest of each floor, and the three separately parsed parts are then
 * set over whatever Gson put in those fields. An empty string yields a new model with none of its
 * setters called.
 */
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

final class VipFloorParser implements BaseRequest.IRequestCallBack {
    public VipFloorParser() {
    }

    public VIPFloorModel parseVipFloorModel(String json) throws Exception {
        AppMethodBeat.i(81591);
        VIPFloorModel vipFloorModel = new VIPFloorModel();
        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonObject = new JSONObject(json);
            // getInt, getString and getJSONArray throw JSONException when a key is missing or has
            // the wrong type, so a response lacking code, message or data fails the whole parse
            // instead of giving a partial model.
            vipFloorModel.setCode(jsonObject.getInt("code"));
            vipFloorModel.setMessage(jsonObject.getString("message"));
            List<VIPFloorModel.FloorModel> floors = new ArrayList<>();
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // Example: a data array of three objects yields three FloorModel entries in the same
            // order; a floor without floor_type_id throws and aborts the whole list.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject floorObject = jsonArray.getJSONObject(i);
                int floorTypeId = floorObject.getInt("floor_type_id");
                Object style = XimalayaApi.parseStyleField(floorTypeId, floorObject);
                Object css = XimalayaApi.parseCssField(floorTypeId, floorObject);
                Object cookie = XimalayaApi.parseCookieField(floorTypeId, floorObject);
                // Each floor is turned back into a string and read by a fresh Gson, so
                // FloorModel's plain fields come from the same object the type-specific parsers
                // saw.
                VIPFloorModel.FloorModel floorModel = new Gson().fromJson(floorObject.toString(), VIPFloorModel.FloorModel.class);
                floorModel.setStyle(style);
                floorModel.setCss(css);
                floorModel.setCookie(cookie);
                floors.add(floorModel);
            }
            vipFloorModel.setData(floors);
        }
        AppMethodBeat.o(81591);
        return vipFloorModel;
    }

    @Override
    public Object success(String json) throws Exception {
        AppMethodBeat.i(81592);
        VIPFloorModel floorModel = parseVipFloorModel(json);
        AppMethodBeat.o(81592);
        return floorModel;
    }
}
