/*
 * Describes the "host" reporting channel, and passes itself and the app context to
 * SupportWrapper.init as soon as an instance is created.
 */
package com.sdk.orion.ui.baselibrary.report;

import com.cmcm.support.KSupportEnv;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.PublicMethod;

/**
 * 宿主的上报通道 "host" (SupportWrapper.report 默认使用); 创建即向 SupportWrapper 注册
 */
public class HostInfocEnv implements InfocSupportHelper {

    public HostInfocEnv() {
        SupportWrapper.init(this, BaseApp.getAppContext());
    }

    @Override
    public String getEnvKey() {
        return "host";
    }

    @Override
    public KSupportEnv.Environment getEnv() {
        // Only an environment value of 0 selects TEST; every other value selects PRODUCTION.
        return Constant.getEnvironment() == 0 ? KSupportEnv.Environment.TEST : KSupportEnv.Environment.PRODUCTION;
    }

    @Override
    public String getPublicData() {
        // Builds a query-style string, for example "app_version=<version>&os_type=<os_type>", from
        // the app version and Constant.os_type.
        return "app_version=" + PublicMethod.getVersion(BaseApp.getAppContext()) + "&os_type=" + Constant.os_type;
    }
}
