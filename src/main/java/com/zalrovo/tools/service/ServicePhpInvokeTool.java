/*
 * Produces the parameter map for signed requests. Five common fields are merged with the caller's
 * entries into a key-sorted map, joined as key=value pairs with ampersands, and followed by
 * client_secret. The UTF-8 bytes of that string are Base64-encoded without line breaks and
 * MD5-hashed into sign. The returned map holds every signed field plus client_secret and sign.
 */
package com.zalrovo.tools.service;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.MD5Utils;
import com.sdk.orion.utils.PublicMethod;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ServicePhpInvokeTool {

    private static @NonNull
    Map<String, String> getCommonMap(Map<String, String> maps) {
        AppMethodBeat.i(7350);
        Map<String, String> params = new HashMap<>();
        params.put("access_token", Constant.getAccessToken());
        // Timestamp in whole seconds.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("app_version", PublicMethod.getVersion(OrionClient.getOrionContext()));
        params.put("os_type", Constant.os_type);
        params.put("client_id", Constant.uClientId);

        if (maps != null) {
            // Caller entries are added last, so they override any common key of the same name.
            params.putAll(maps);
        }

        //sort
        TreeMap<String, String> tempMap = new TreeMap<>();
        // Returning a TreeMap keeps keys in ascending string order, both for signing and for the
        // two keys added later.
        tempMap.putAll(params);

        AppMethodBeat.o(7350);
        return tempMap;
    }

    /**
     * Joins entries in the map's iteration order, e.g. {a=1, b=2} gives a=1&b=2; a null value
     * becomes the text null.
     */
    private static String map2Str(Map<String, String> mapTemp) {
        AppMethodBeat.i(7351);
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : mapTemp.entrySet()) {
            sb.append(entry.getKey()).append("=").append(String.valueOf(entry.getValue()));
            sb.append("&");
        }
        // Drops the trailing ampersand; getCommonMap always supplies five keys, so the map is
        // never empty here.
        String sourceStr = sb.substring(0, sb.length() - 1);
        AppMethodBeat.o(7351);
        return sourceStr;
    }

    public static Map<String, String> getParamsMap(@Nullable Map<String, String> maps) {
        AppMethodBeat.i(7354);
        Map<String, String> commonMap = getCommonMap(maps);

        // client_secret is added after the sorted pairs rather than in key order, e.g.
        // ...&timestamp=T&client_secret=S when no caller key sorts after timestamp.
        String signStringBase64 = map2Str(commonMap) + "&" + "client_secret" + "=" + Constant.uSecret;
        byte[] signStringBase64Byt = null;

        try {
            signStringBase64Byt = signStringBase64.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // NO_WRAP keeps the Base64 text on one line, so the hash covers no line breaks.
        String signFinal = MD5Utils.md5Str32(Base64.encodeToString(signStringBase64Byt, Base64.NO_WRAP));


        // Both keys are added after signing, so neither the sign nor the map's copy of
        // client_secret is part of the signed string.
        commonMap.put("client_secret", Constant.uSecret);
        commonMap.put("sign", signFinal);

        AppMethodBeat.o(7354);
        return commonMap;
    }


}
