/*
 * Tells the phone's maker by matching fixed maker names, ignoring case, against Build.BRAND or
 * Build.MANUFACTURER.
 */
package com.tencent.liteav.trtcvideocalldemo.util;

import android.os.Build;

/**
 * 手机厂商, 用来选择厂商推送通道
 */
public class TrtcBrandUtil {

    public static boolean isBrandXiaoMi() {
        return isBrand("xiaomi");
    }

    public static boolean isBrandHuawei() {
        // Two names count as this maker, so either one found in BRAND or MANUFACTURER gives true.
        return isBrand("huawei") || isBrand("honor");
    }

    public static boolean isBrandOppo() {
        return isBrand("oppo");
    }

    public static boolean isBrandVivo() {
        return isBrand("vivo");
    }

    private static boolean isBrand(String brand) {
        // Calling equalsIgnoreCase on the constant means a null BRAND or MANUFACTURER simply fails
        // the match instead of throwing.
        return brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
