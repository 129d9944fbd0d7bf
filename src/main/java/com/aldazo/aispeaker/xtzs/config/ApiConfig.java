package com.aldazo.aispeaker.xtzs.config;

/**
 * The app's credentials on the content platform's open API and the address its OAuth login
 * returns to.
 */
public class ApiConfig {
    private static final String APP_KEY = "YOUR_XMLY_APP_KEY";
    private static final String APP_SECRET = "YOUR_XMLY_APP_SECRET";
    private static final String AUTH_CALLBACK_URL = "http://api.open.example/openapi-collector-app/get_access_token";

    public static String getAppKey() {
        return APP_KEY;
    }

    public static String getAppSecret() {
        return APP_SECRET;
    }

    public static String getAuthCallbackUrl() {
        return AUTH_CALLBACK_URL;
    }
}
