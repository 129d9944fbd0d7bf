/*
 * Parses a JSON string carrying an integer "code" and a string "data" into a small result object.
 * Instances come only from parse, because the constructor is private.
 */
package com.sina.weibo.sdk.web;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {
    /**
     * Stays -2 when the JSON has no "code" field or cannot be parsed at all.
     */
    private int code = -2;
    private String data;

    private ApiResponse() {
    }

    public int getCode() {
        return this.code;
    }

    public String getData() {
        return this.data;
    }

    /**
     * Returns null for null or empty input. Malformed JSON still returns an object with code -2
     * and data null, because the JSONException is swallowed before either field is assigned. A
     * valid object without "data" gets an empty string instead.
     */
    public static ApiResponse parse(String jsonString) {
        AppMethodBeat.i(6214);
        if (TextUtils.isEmpty(jsonString)) {
            AppMethodBeat.o(6214);
            return null;
        }
        ApiResponse response = new ApiResponse();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            response.code = jsonObject.optInt("code", -2);
            response.data = jsonObject.optString("data", "");
        } catch (JSONException e) {
        }
        AppMethodBeat.o(6214);
        return response;
    }
}
