/*
 * Builds the APM service addresses by appending fixed paths to a host that is chosen from mEnv
 * each time a URL is built.
 */
package com.ximalaya.ting.android.apm.constants;

/**
 * APM 服务地址，mEnv 为 1 时用线上环境，否则用测试环境
 */
public class UrlConstants {
    /**
     * Public and mutable; it is read on every call, so a change applies to every URL built
     * afterwards.
     */
    public static int mEnv = 1;

    private static String getHost() {
        return mEnv == 1 ? "http://apm.example" : "http://apm-test.example";
    }

    public static String getConfigUrl() {
        return getHost() + "/apm-config/v2/config";
    }

    public static String getUploadLogConfigUrl() {
        return getHost() + "/apm-config/v2/uploadLog";
    }

    public static String getUploadTokenUrl() {
        return getHost() + "/mermaid/upload/token";
    }

    public static String getForceUploadTokenUrl() {
        return getHost() + "/mermaid/upload/forceToken";
    }

    public static String getUploadBlockUrl() {
        return getHost() + "/mermaid/upload/block";
    }

    public static String getBlockMergeUrl() {
        return getHost() + "/mermaid/upload/merge";
    }
}
