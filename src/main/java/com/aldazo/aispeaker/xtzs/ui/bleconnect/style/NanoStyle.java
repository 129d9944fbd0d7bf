package com.aldazo.aispeaker.xtzs.ui.bleconnect.style;

import android.support.annotation.DrawableRes;

import com.aldazo.aispeaker.app.R;

/**
 * A speaker model as the set-up pages show it: its picture and the colour of the indicator light
 * that blinks while it waits for the network. The page the user swipes to is the current style.
 */
public class NanoStyle {
    public static final NanoStyle[] STYLES = {
            new NanoStyle("小雅Nano", "蓝色", R.drawable.pic_nano_blue),
            new NanoStyle("小雅AI音箱", "橙色", R.drawable.pic_nano_orange)
    };

    private static NanoStyle currentStyle = STYLES[0];

    private final String name;
    private final String lightColor;
    @DrawableRes
    private final int picture;

    public NanoStyle(String name, String lightColor, @DrawableRes int picture) {
        this.name = name;
        this.lightColor = lightColor;
        this.picture = picture;
    }

    public static NanoStyle getCurrentStyle() {
        return currentStyle;
    }

    public static void setCurrentStyle(NanoStyle style) {
        currentStyle = style;
    }

    public String getName() {
        return name;
    }

    public String getLightColor() {
        return lightColor;
    }

    public int getPicture() {
        return picture;
    }
}
