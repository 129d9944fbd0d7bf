/*
 * Holds the server endpoints. Each endpoint getter appends a fixed path to one of three base URLs:
 * getXYUrl, the ucenter bases, or getSmartHomeUrl. Each base is chosen on every call from
 * Constant.getEnvironment(): 0 selects the test address and any other value the release one.
 * changeBaseUrl stores the chosen type through XYPreferenceManager and sets the environment. URLs
 * fetched after that call follow the new environment, while strings already fetched keep their old
 * host.
 */
package com.sdk.orion.utils;

import android.util.Log;

/**
 * 地址类
 */
public class Urls {

    public static final String XM_BASE_UCENTER_URL_DEBUG = "http://api.uat.gateway.example/smart-os-gateway"; // 测试地址
    public static final String XM_BASE_UCENTER_URL_RELEASE = "https://api.gateway.example/smart-os-gateway"; // 正式地址

    public static final String SMART_HOME_TEST_URL = "http://orion-smarthome-pub.test.speaker.example"; //test环境 - SmartHome
    public static final String SMART_HOME_RELEASE_URL = "http://api.speaker.example/orion-smarthome"; //正式环境 - SmartHome

    public static final String U_CENTER_TEST_URL = "http://api.speaker.example/orion-ucenter"; //test环境 - Ucenter
    public static final String U_CENTER_URL = "http://api.speaker.example/orion-ucenter"; //正式环境 - Ucenter

    // HttpDns获取ip的接口
    private static final String HTTP_DNS_URL = "http://119.29.29.29/d";

    /**
     * 播控路由
     *
     * @return 播控路由
     */
    public static String getXMBaseUcenterInvikeUrl() {
        // No trailing slash here; getBaseOvsUrl returns the same path with one.
        return getXYUrl() + "/app/invoke";
    }

    /**
     * APP登录接口
     *
     * @return APP登录接口
     */
    public static String getXMAppLogin() {
        return getXYUrl() + "/xy-os-ucenter/account/app-login";
    }

    /**
     * 第三方登录
     *
     * @return 第三方登录
     */
    public static String getXMThirdLogin() {
        return getXYUrl() + "/xy-os-ucenter/account/third-login";
    }

    /**
     * 刷新token
     *
     * @return 刷新token
     */
    public static String getXMRefresgToken() {
        return getXYUrl() + "/xy-os-ucenter/account/refresh-token";
    }

    /**
     * 获取绑定新设备验证码
     *
     * @return 获取绑定新设备验证码
     */
    public static String getXMDeviceCode() {
        return getXYUrl() + "/xy-os-ucenter/user/device-code";
    }

    /**
     * 获取三方用户信息
     *
     * @return 获取三方用户信息
     */
    public static String getXMRefreshInfo() {
        return getXYUrl() + "/xy-os-ucenter/user/third-info";
    }

    /**
     * 获取用户技能列表
     *
     * @return 获取用户技能列表
     */
    public static String getSkillList() {
        return getXYUrl() + "/xy-os-ucenter/user/skill-list";
    }

    /**
     * 获取用户技能详情
     *
     * @return 技能详情
     */
    public static String getSkillDetail() {
        return getXYUrl() + "/xy-os-ucenter/skill/detail";
    }

    /**
     * 令牌登录
     *
     * @return
     */
    public static String getBindLogin() {
        // The endpoints from here use getUcenterUrl as their base, not getXYUrl, though the same
        // environment value picks the host.
        return getUcenterUrl() + "/account/bind/msmart";
    }

    public static String getBindMuseLogin() {
        return getUcenterUrl() + "/account/muse";
    }

    /**
     * 获取用户ID
     *
     * @return
     */
    public static String getUserId() {
        return getUcenterUrl() + "/ucenter/foundation/user";
    }

    /**
     * 获取授权码
     *
     * @return
     */
    public static String getAuthorize() {
        return getUcenterUrl() + "/oauth2/authorize/app";
    }

    /**
     * 获取refreshToken
     *
     * @return
     */
    public static String getRefreshToken() {
        return getUcenterUrl() + "/oauth2/token";
    }

    /**
     * 多平台登录
     *
     * @return
     */
    public static String getOrionPlatformLoginUrl() {
        // getUcenterUrlForLogin applies the same environment test and constants as getUcenterUrl,
        // so both bases currently return the same string.
        return getUcenterUrlForLogin() + "/account/link/login";
    }

    /**
     * 多平台登录信息
     *
     * @return
     */
    public static String getOrionPlatformInfoUrl() {
        return getUcenterUrlForLogin() + "/account/link/info";
    }

    /**
     * 多平台解绑
     *
     * @return
     */
    public static String getOrionPlatformRemoveUrl() {
        return getUcenterUrlForLogin() + "/account/link/remove";
    }

    /**
     * 多平台native QQ登录
     *
     * @return
     */
    public static String getOrionQQNativeLoginUrl() {
        return getUcenterUrlForLogin() + "/bindQQInfo";
    }

    /**
     * 小雅域名
     *
     * @return
     */
    public static String getUcenterUrl() {
        if (Constant.getEnvironment() == 0) {
            return U_CENTER_TEST_URL;
        } else {
            return U_CENTER_URL;
        }
    }

    /**
     * 小雅登录
     *
     * @return
     */
    public static String getUcenterUrlForLogin() {
        if (Constant.getEnvironment() == 0) {
            return U_CENTER_TEST_URL;
        } else {
            return U_CENTER_URL;
        }
    }

    /**
     * 微信绑定
     *
     * @return
     */
    public static String getWeiXinAuth() {
        return getUcenterUrl() + "/account/third/bind";
    }

    public static String getBaseOvsUrl() {
        // Ends in a slash, so a caller can append a path segment directly.
        return getXYUrl() + "/app/invoke/";
    }

    /**
     * 小雅域名
     *
     * @return
     */
    public static String getXYUrl() {
        Log.d("test_env", "getXYUrl env:" + Constant.getEnvironment());
        // Only 0 is tested, so the environment value 2 set by changeBaseUrl, or any other nonzero
        // value, returns the release address. A debug log line is written on every call.
        if (Constant.getEnvironment() == 0) {
            return XM_BASE_UCENTER_URL_DEBUG;
        } else {
            return XM_BASE_UCENTER_URL_RELEASE;
        }
    }

    /**
     * HttpDns获取ip的接口
     *
     * @return
     */
    public static String getHttpDnsParse() {
        // Fixed constant; unlike the other bases, it does not depend on the environment.
        return HTTP_DNS_URL;
    }

    /**
     * 获取SmartHomeUrl
     *
     * @return
     */
    public static String getSmartHomeUrl() {
        // Follows the same rule as getXYUrl: 0 gives the SmartHome test address, and anything else
        // the release address.
        if (Constant.getEnvironment() == 0) {
            return getSmartHomeUrlTest();
        } else {
            return getSmartHomeUrlRelease();
        }
    }

    private static String getSmartHomeUrlTest() {
        return SMART_HOME_TEST_URL;
    }

    private static String getSmartHomeUrlRelease() {
        return SMART_HOME_RELEASE_URL;
    }

    /**
     * 升级环境
     */
    public static final int TYPE_DEBUG = 0; //测试环境
    /**
     * These are the type values passed to changeBaseUrl. Only TYPE_DEBUG is told apart there;
     * TYPE_RELEASE and TYPE_YU_SHANG_XIAN lead to the same environment.
     */
    public static final int TYPE_RELEASE = 1; // 正式环境
    public static final int TYPE_YU_SHANG_XIAN = 2;


    public static final String SPEAKER_UPGRADE_DEBUG = "http://api.uat.speaker.example/orionotaapi";
    public static final String SPEAKER_UPGRADE_RELEASE = "http://api.speaker.example/orionotaapi";

    public static void changeBaseUrl(int type) {
        // The raw type is stored before the environment changes, so getDebugSelectedId reads back
        // 0, 1 or 2, while the environment only ever becomes 0 or 2.
        XYPreferenceManager.getInstance().setDebugSelectedId(type);
        if (type == TYPE_DEBUG) {
            Constant.setEnvironment(0);
        } else {
            // Example: changeBaseUrl(TYPE_RELEASE) stores 1 and sets the environment to 2.
            // getXYUrl then returns the release address because it only tests for 0.
            Constant.setEnvironment(2);
        }
    }

}
