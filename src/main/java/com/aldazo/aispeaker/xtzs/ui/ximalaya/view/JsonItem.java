/*
 * Holds a JSON array string and parses it into a list of objects with a new Gson on every getItems
 * call, without caching.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import com.google.gson.Gson;

import java.util.List;

/**
 * JSON 数组形式的一组项
 */
public class JsonItem {
    private final String json;

    public JsonItem(String json) {
        this.json = json;
    }

    public List<Object> getItems() {
        return new Gson().fromJson(json, new ItemListTypeToken(this).getType());
    }
}
