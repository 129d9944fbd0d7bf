package com.ximalaya.ting.android.xdeviceframework.util;

/**
 * Keeps the device's Android id, which the splash screen hands over at start.
 */
public class h {
    private static final h INSTANCE = new h();
    private String mAndroidId;

    public static h a() {
        return INSTANCE;
    }

    public void a(String androidId) {
        mAndroidId = androidId;
    }
}
