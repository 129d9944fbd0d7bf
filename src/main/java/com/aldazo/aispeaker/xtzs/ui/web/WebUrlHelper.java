package com.aldazo.aispeaker.xtzs.ui.web;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.google.gson.Gson;
import com.sdk.orion.ui.baselibrary.base.CookiesModel;

/**
 * Gets a web page of the content platform ready to load: the platform's sign-in cookies, kept by
 * the home screen in AppConfig.mainSiteCookie, go into the web view's cookie jar for the url.
 */
public class WebUrlHelper {

    public static void prepareUrl(String url) {
        String json = AppConfig.getInstance().mainSiteCookie().get();
        CookiesModel cookies = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, CookiesModel.class);
        if (TextUtils.isEmpty(url) || cookies == null) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookies.getDevice_key() + "=" + cookies.getDevice_value());
        cookieManager.setCookie(url, cookies.getRemeber_me_key() + "=" + cookies.getRemeber_me_value());
        cookieManager.setCookie(url, "domain=" + cookies.getDomain());
        cookieManager.setCookie(url, cookies.getToken_key() + "=" + cookies.getToken_value() + ";path=/");
    }
}
