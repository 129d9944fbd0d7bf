/*
 * Holds one eagerly created instance whose chainable methods configure the SDK. init hands the
 * application context to the client and the base library, sets the display name, and copies four
 * credentials from the config into static Constant fields. setTheme and setEnvironment pass their
 * values on.
 */
package com.sdk.orion.lib.client;

import android.content.Context;
import android.support.annotation.StyleRes;

import com.sdk.orion.bean.SdkConfigBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.utils.Constant;

/**
 * SDK 的入口: 宿主启动时初始化一次
 */
public class OrionSdkClient {

    private static final OrionSdkClient sInstance = new OrionSdkClient();

    public static OrionSdkClient getInstance() {
        return sInstance;
    }

    /**
     * @param appName     页面文案里的音箱名
     * @param config      SDK 所需的 client id 与密钥
     * @param isOvsDevice 是否是 OVS 设备
     */
    public OrionSdkClient init(Context context, String appName, SdkConfigBean config, boolean isOvsDevice) {
        // Both libraries get the application context, whatever kind of context was passed in.
        // config must be non-null because it is dereferenced below.
        Context app = context.getApplicationContext();
        OrionClient.getInstance().init(app);
        BaseApp.init(app);
        OrionResConfig.getInstance().setName(appName);
        // These fields are static, so a second init overwrites them for the whole process.
        Constant.ovsClientId = config.getOvsClientId();
        Constant.ovsSecret = config.getOvsClientSecret();
        Constant.uClientId = config.getUClientId();
        Constant.uSecret = config.getUClientSecret();
        return this;
    }

    public OrionSdkClient setTheme(@StyleRes int themeId) {
        OrionResConfig.getInstance().setTheme(themeId);
        return this;
    }

    /**
     * 0 测试环境, 2 正式环境
     */
    public OrionSdkClient setEnvironment(int environment) {
        Constant.setEnvironment(environment);
        return this;
    }
}
