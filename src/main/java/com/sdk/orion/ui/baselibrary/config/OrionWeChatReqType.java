package com.sdk.orion.ui.baselibrary.config;

/**
 * desc   : 微信返回数据接收标志
 */
public class OrionWeChatReqType {
    /**
     * These flags tell which WeChat request a returned result belongs to, so they must stay
     * distinct.
     */
    public static final int WECHAT_AUTH = 1; //登陆
    public static final int WECHAT_SHARE = 2; //分享
}
