/*
 * Fetches the expost list from OrionClient and chooses which view state to show. loadData starts
 * the asynchronous request. A failure shows the retry view. A success passes the raw JSON to
 * onRecevicedData, which unwraps a doubly nested data_list, converts it to OrionExpostItem objects
 * and then either fills the list or shows the empty view.
 */
package com.sdk.orion.lib.expost.mvp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.expost.OrionExpostItem;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.Convert;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;
import java.util.Map;

public class OrionExpostPresenter extends OrionExpostContract.AbstractExpostPresenter {

    public OrionExpostPresenter(@NonNull OrionExpostContract.AbstractExpostView view) {
        super(view);
    }

    @Override
    protected void onDestroy() {

    }

    /**
     * 加载数据
     *
     */
    @Override
    public void loadData() {
        AppMethodBeat.i(1860);
        OrionClient.getInstance().getExpostList(new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String jsonObject) {
                AppMethodBeat.i(1809);
                onRecevicedData(jsonObject);
                AppMethodBeat.o(1809);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                AppMethodBeat.i(1814);
                getView().showRetryView();
                AppMethodBeat.o(1814);
            }
        });
        AppMethodBeat.o(1860);
    }

    /**
     * 处理接收的数据
     *
     */
    private void onRecevicedData(String jsonObject) {
        AppMethodBeat.i(1866);
        // Runs before any parsing, so every successful response, even an empty body, leaves the
        // content state before list or empty is chosen.
        getView().showContentView();
        if (!TextUtils.isEmpty(jsonObject)) {
            // getAsJsonObject throws IllegalStateException when the body is valid JSON but not an
            // object, for example a bare array.
            JsonObject object = new JsonParser().parse(jsonObject).getAsJsonObject();
            JsonElement dataList = object.get("data_list");
            // The outer data_list is read as a map. For {"data_list":{"data_list":[{...},{...}]}}
            // the map holds one key whose value is the two-item list.
            Map<String, Object> map = dataList == null || dataList.isJsonNull() ? null
                    : Convert.fromJson(dataList.toString(), new TypeToken<Map<String, Object>>() {}.getType());
            if (map != null && map.size() > 0) {
                Object array = map.get("data_list");
                String json = Convert.toJson(array);
                // The inner value is turned back into JSON so Gson can read it as an array; a
                // non-array value makes getAsJsonArray throw.
                JsonArray jsonArray = array == null ? null : new JsonParser().parse(json).getAsJsonArray();
                if (jsonArray != null && jsonArray.size() > 0) {
                    List<OrionExpostItem> modelList = Convert.fromJsonArray(jsonArray.toString(), OrionExpostItem.class);
                    if (modelList == null || modelList.isEmpty()) {
                        getView().showEmptyView();
                    } else {
                        getView().showListView();
                        getView().onLoadData(modelList);
                    }
                    // Returns early because a list or empty state has already been chosen. Every
                    // other case ends below: an empty body, a missing or null outer data_list, an
                    // empty map, or a missing or empty inner array.
                    AppMethodBeat.o(1866);
                    return;
                }
            }
        }
        getView().showEmptyView();
        AppMethodBeat.o(1866);
    }

}
