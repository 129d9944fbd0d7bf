package com.aldazo.aispeaker.xtzs.ui.web;

/**
 * Addresses of the app's web pages. The set-up help pages ship with the app.
 */
public class WebUrls {
    /** Which Wi-Fi networks a speaker can join. */
    public static final String WIFI_HELP_URL = "file:///android_asset/help/wifi_help.html";
    /** What to try when a speaker does not get online. */
    public static final String HELP_NETWORK_URL = "file:///android_asset/help/help_network.html";
    /** The vendor's online customer service. */
    public static final String ONLINE_SERVICE_URL = "https://pages.vendor.example/mkt/act/online-service";
    /** How to reach the hot line. */
    public static final String CALL_PAGE_URL = "https://pages.vendor.example/mkt/act/call-service";
}
