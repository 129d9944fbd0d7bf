/*
 * Version data for downloaded configuration: each VersionInfo records a version string, bundle
 * name, type and cid. VersionInfos wraps a list of them, and OsInfo carries type, version and
 * bundle as reported with a request.
 */
package com.ximalaya.ting.android.xmtrace.model;

import android.text.TextUtils;

import java.util.List;

/**
 * 配置版本信息：原生配置与 RN 包配置各有版本号
 */
public class ConfigInfo {
    /**
     * Values for the type fields: 0 native, 1 RN.
     */
    public static final int TYPE_NATIVE = 0;
    public static final int TYPE_RN = 1;

    /**
     * cid feeds TraceConfig.getCid; type and bundleVersion are plain fields with no logic.
     */
    public static class VersionInfo {
        public String versionValue;
        public String bundleVersion;
        public int type;
        public int cid;
        private String bundle;

        public VersionInfo(String bundle, String versionValue, int cid) {
            this.bundle = bundle;
            this.versionValue = versionValue;
            this.cid = cid;
        }

        public String getBundle() {
            return bundle;
        }

        public void setBundle(String bundle) {
            this.bundle = bundle;
        }

        /**
         * Equality uses only versionValue and bundle, with nulls equal to each other; type, cid
         * and bundleVersion are ignored.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof VersionInfo)) {
                return false;
            }
            VersionInfo other = (VersionInfo) o;
            return TextUtils.equals(versionValue, other.versionValue) && TextUtils.equals(bundle, other.bundle);
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals so equal objects hash the same; a null field
            // counts as 0.
            return (versionValue == null ? 0 : versionValue.hashCode()) * 31 + (bundle == null ? 0 : bundle.hashCode());
        }
    }

    public static class VersionInfos {
        /**
         * May be null if the payload has no list.
         */
        public List<VersionInfo> data;
    }

    /** 请求版本时上报的本地信息 */
    public static class OsInfo {
        public int type;
        public String version;
        public String bundle;

        public OsInfo(int type, String version, String bundle) {
            this.type = type;
            this.version = version;
            this.bundle = bundle;
        }
    }
}
