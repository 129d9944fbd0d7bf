/*
 * Turns a floor-list response string into ContentFloorData. The top-level code and message are
 * read with org.json. Each element of the data array becomes a FloorBean through Gson, and its
 * style object is built separately by XimalayaApi from the element's floor_type_id.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class FloorDataResponseParser implements BaseRequest.IRequestCallBack {
  @Override
  public Object success(String response) throws Exception {
    AppMethodBeat.i(86501);
    ContentFloorData contentFloorData = parseFloorData(response);
    AppMethodBeat.o(86501);
    return contentFloorData;
  }
  
  public ContentFloorData parseFloorData(String response) throws Exception {
    AppMethodBeat.i(86499);
    ContentFloorData contentFloorData = new ContentFloorData();
    // An empty or null response skips all parsing and returns a fresh object whose data was never
    // set.
    if (!TextUtils.isEmpty(response)) {
      // A missing code, message, data or floor_type_id key throws JSONException, which propagates
      // out of success().
      JSONObject jsonObject = new JSONObject(response);
      contentFloorData.setCode(jsonObject.getInt("code"));
      contentFloorData.setMessage(jsonObject.getString("message"));
      List<ContentFloorData.FloorBean> floorList = new ArrayList<>();
      contentFloorData.setData(floorList);
      JSONArray floorArray = jsonObject.getJSONArray("data");
      for (int i = 0; i < floorArray.length(); i++) {
        JSONObject floorObject = floorArray.getJSONObject(i);
        int floorTypeId = floorObject.getInt("floor_type_id");
        // The style object depends on the floor type, so it is parsed separately
        Object style = XimalayaApi.parseHomeContentStyle(floorObject, floorTypeId);
        ContentFloorData.FloorBean floorBean = (new Gson()).fromJson(floorObject.toString(), ContentFloorData.FloorBean.class);
        // This replaces whatever Gson put into the style field. For example, an element with
        // floor_type_id 3 gets the object that parseHomeContentStyle returns for type 3.
        floorBean.setStyle(style);
        floorList.add(floorBean);
      } 
    } 
    AppMethodBeat.o(86499);
    return contentFloorData;
  }
}
