/*
 * Thin UTF-8 wrappers over URLDecoder and URLEncoder. They print the stack trace and return an
 * empty string when the charset is reported unsupported.
 */
package com.sdk.orion.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * encode解码编码工具类
 */
public class UrlDecodeUtils {

    /**
     * decode解码
     *
     * @param url 原始的url
     * @return
     */
    public static String getDecodeUrl(String url) {
        String result = "";
        try {
            result = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * encode编码
     *
     * @param url 原始的url
     * @return
     */
    public static String getEncodeUrl(String url) {
        String result = "";
        try {
            // URLEncoder applies form encoding, so a space becomes "+" and "/" becomes "%2F";
            // getDecodeUrl reverses this.
            result = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
