/*
 * Parses the response requested for BLActionFragment and fills the fragment from it. The content
 * must be a JSON array whose first object holds button_list and whose second holds type_function.
 * Both are parsed with Gson into the fragment's lists, after which the fragment builds its action
 * lists, sets up its adapter and shows its content. Request failures, and parse failures inside
 * the try, show the retry view.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ButtonListCallback extends ContentCallBack<String> {

    final BLActionFragment fragment;

    ButtonListCallback(BLActionFragment f) {
        fragment = f;
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(26030);
        fragment.showRetryView();
        AppMethodBeat.o(26030);
    }

    @Override
    public void onSucceed(String content) {
        AppMethodBeat.i(26028);
        JsonParser parser = new JsonParser();
        // parse and getAsJsonArray run outside the try, so malformed or non-array content does not
        // lead to the retry view.
        JsonElement jsonElement = parser.parse(content);
        JsonArray deviceInfoArray = jsonElement.getAsJsonArray();
        // An empty array returns here without changing any view.
        if (deviceInfoArray == null || deviceInfoArray.size() == 0) {
            AppMethodBeat.o(26028);
            return;
        }
        try {
            // A failure here shows the retry view; fields set before it stay set and the content
            // view is not shown.
            JsonObject buttonListObj = deviceInfoArray.get(0).getAsJsonObject();
            String buttonListStr = buttonListObj.get("button_list").toString();
            Gson gson = new Gson();
            fragment.functionList = gson.fromJson(buttonListStr, new BLFunctionBeanListToken(this).getType());
            // A one-element array throws at get(1) and lands in the catch.
            JsonObject functionTypeObj = deviceInfoArray.get(1).getAsJsonObject();
            String functionTypeStr = functionTypeObj.get("type_function").toString();
            fragment.functionTypes = gson.fromJson(functionTypeStr, new BLFunctionTypeListToken(this).getType());
            // Action names are built from functionTypes, so they must be parsed first.
            fragment.buildActionLists();
            fragment.setupAdapter();
            fragment.showContentView();
        } catch (Exception e) {
            e.printStackTrace();
            fragment.showRetryView();
        }
        AppMethodBeat.o(26028);
    }
}
