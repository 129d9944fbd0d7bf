package com.ximalaya.ting.android.xdeviceframework.util;

/**
 * Keeps the device's Android id, which the splash screen hands over at start.
 */
public class AndroidIdHolder {
    private static final AndroidIdHolder INSTANCE = new AndroidIdHolder();
    private String mAndroidId;

    public static AndroidIdHolder getInstance() {
        return INSTANCE;
    }

    public void setAndroidId(String androidId) {
        mAndroidId = androidId;
    }
}
