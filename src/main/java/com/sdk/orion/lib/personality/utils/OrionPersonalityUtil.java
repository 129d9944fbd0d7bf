/*
 * Looks up the speaker's current persona and caches its name and icon in Constant.
 * getCurrentPersonality fetches the persona list, findCurrent picks the entry marked current, and
 * the result either sets or clears the cached persona. A failed request leaves the cache
 * unchanged.
 */
package com.sdk.orion.lib.personality.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;

/**
 * 音箱的人设(名字和头像): 对话历史里音箱一侧显示它
 */
public class OrionPersonalityUtil {

    /**
     * 取控制音箱当前的人设, 存进 Constant
     */
    public static void getCurrentPersonality() {
        OrionClient.getInstance().getPersonalityListXY(new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String json) {
                JsonObject current = findCurrent(JsonParser.parseString(json).getAsJsonArray());
                if (current == null) {
                    Constant.clearPersonalityBean();
                } else {
                    Constant.setPersonality(current.get("name").getAsString(), current.get("icon").getAsString());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * Returns the first entry in array order whose is_current is true. It returns null for an
     * empty array or when no entry is marked current.
     */
    public static JsonObject findCurrent(JsonArray personalities) {
        for (JsonElement e : personalities) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("is_current") && p.get("is_current").getAsBoolean()) {
                return p;
            }
        }
        return null;
    }
}
