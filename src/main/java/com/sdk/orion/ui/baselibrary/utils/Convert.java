/*
 * Converts between JSON text and objects using the shared Gson instance from GsonSingleton.
 */
package com.sdk.orion.ui.baselibrary.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sdk.orion.utils.GsonSingleton;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON 与对象的转换
 */
public class Convert {

    public static <T> T fromJson(String json, Type type) {
        return GsonSingleton.get().fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GsonSingleton.get().toJson(object);
    }

    /**
     * Parses the text as a JSON array and converts each element to clazz in order. An empty array
     * gives an empty list, and text that is not an array makes getAsJsonArray throw.
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(GsonSingleton.get().fromJson(element, clazz));
        }
        return list;
    }
}
