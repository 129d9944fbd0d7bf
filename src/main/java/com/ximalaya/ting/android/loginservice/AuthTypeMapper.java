package com.ximalaya.ting.android.loginservice;

/**
 * Names the passport uses for the third-party accounts, and the environment the login service
 * talks to (1 is the online passport, any other value the test one).
 */
public class AuthTypeMapper {
    public static int environment = 1;

    /**
     * 1 Weibo, 2 QQ, 4 WeChat; other types have no third-party name.
     */
    public static String mapLoginType(int loginType) {
        switch (loginType) {
            case 1:
                return "sina";
            case 2:
                return "qq";
            case 4:
                return "weixin";
            default:
                return "";
        }
    }
}
