/*
 * Pairs an RN bundle name, fixed at construction, with a config version that can be replaced later
 * through the setter. Both values are stored as given, with no null checks.
 */
package com.ximalaya.ting.android.xmtrace.model;

/**
 * 一个 RN 包与它的配置版本
 */
public class RNInfo {
    private final String rnBundleName;
    /**
     * The only field that can change after construction.
     */
    private ConfigInfo.VersionInfo configVersion;

    public RNInfo(String rnBundleName, ConfigInfo.VersionInfo configVersion) {
        this.rnBundleName = rnBundleName;
        this.configVersion = configVersion;
    }

    public String getRnBundleName() {
        return rnBundleName;
    }

    public ConfigInfo.VersionInfo getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(ConfigInfo.VersionInfo configVersion) {
        this.configVersion = configVersion;
    }
}
