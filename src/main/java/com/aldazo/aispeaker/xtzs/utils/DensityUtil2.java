package com.aldazo.aispeaker.xtzs.utils;

import com.sdk.orion.ui.baselibrary.BaseApp;

/**
 * Sizes of pictures that span the screen's width.
 */
public class DensityUtil2 {

    /**
     * Height of a full-width 16:9 picture.
     */
    public static int getImageHeight() {
        return BaseApp.getAppContext().getResources().getDisplayMetrics().widthPixels * 9 / 16;
    }
}
