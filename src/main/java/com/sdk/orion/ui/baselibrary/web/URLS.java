package com.sdk.orion.ui.baselibrary.web;

import com.sdk.orion.utils.Urls;

/**
 * SDK 内用到的 H5 页面地址
 */
public class URLS {

    /**
     * 自定义语音指令的帮助页
     */
    public static String getCommandHelpUrl() {
        return Urls.getXYUrl() + "/h5/command/help.html";
    }
}
