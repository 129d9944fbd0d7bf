/*
 * Tracks a trace config version for each RN bundle. configMap maps a bundle name to an RNInfo
 * holding its VersionInfo, and the SharedPreferences file rn_trace_config.cfg stores each version
 * as JSON keyed by bundle name. init loads saved versions into the map. updateConfigVersion and
 * checkUpdate queue a ConfigSyncer write task with the CDN path and a <bundle>_rn_config.cfg file
 * name under TraceConfig.cacheDir. clearConfigFiles removes both the saved entries and those
 * files.
 */
package com.ximalaya.ting.android.xmtrace;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmtrace.model.ConfigInfo;
import com.ximalaya.ting.android.xmtrace.model.RNInfo;
import com.ximalaya.ting.android.xmtrace.util.CommonUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class RnConfigManager {
    /**
     * These are slot indexes into flags: updateConfigVersion reads the version slot, and
     * markInitialized sets the saved slot.
     */
    private static int CFG_IDX_VERSION = 0;
    private static int CFG_IDX_SAVED = 1;
    public Object lock;
    /**
     * Filled only by putVersionOverride; updateConfigVersion checks only whether a bundle's entry
     * is null.
     */
    private Map<String, String> bundleVersions;
    private ConcurrentMap<String, RNInfo> configMap;
    /**
     * Both slots start at 0.
     */
    private AtomicIntegerArray flags;

    /**
     * The JVM runs this static initializer on first access to InstanceHolder, so the first
     * getInstance call creates the single instance.
     */
    public static class InstanceHolder {
        public static RnConfigManager instance;

        static {
            AppMethodBeat.i(44395);
            instance = new RnConfigManager();
            AppMethodBeat.o(44395);
        }
    }

    public static RnConfigManager getInstance() {
        return InstanceHolder.instance;
    }

    public RnConfigManager() {
        AppMethodBeat.i(44241);
        this.configMap = new ConcurrentHashMap();
        this.bundleVersions = new HashMap();
        this.flags = new AtomicIntegerArray(2);
        this.lock = new Object();
        AppMethodBeat.o(44241);
    }

    public void markInitialized() {
        AppMethodBeat.i(44244);
        this.flags.set(CFG_IDX_SAVED, 1);
        AppMethodBeat.o(44244);
    }

    /**
     * Returns early when offline or when the version value is empty. Otherwise it queues a write
     * task with the versioned CDN path and the bundle's cache file name.
     */
    private void scheduleConfigWrite(RNInfo rnInfo) {
        AppMethodBeat.i(44252);
        if (!CommonUtils.isNetworkAvailable(TraceManager.getInstance().getContext())
                || TextUtils.isEmpty(rnInfo.getConfigVersion().versionValue)) {
            AppMethodBeat.o(44252);
            return;
        }
        ConfigSyncer.enqueueWrite(new ConfigSyncer.ConfigWriteTask(rnInfo.getConfigVersion(),
                buildVersionedPath(rnInfo.getConfigVersion()),
                rnInfo.getRnBundleName() + "_rn_config.cfg", true));
        AppMethodBeat.o(44252);
    }

    /**
     * Only bundles already in configMap are touched. A different version replaces the stored one
     * and queues a write. An equal version still does so, but only when the version flag is 1 and
     * the bundle has no override. Nothing here is saved to SharedPreferences.
     */
    public void updateConfigVersion(String bundleName, ConfigInfo.VersionInfo versionInfo) {
        RNInfo rnInfo;
        AppMethodBeat.i(44245);
        if (this.configMap == null || versionInfo == null ||
                (rnInfo = this.configMap.get(bundleName)) == null) {
            AppMethodBeat.o(44245);
            return;
        }
        if (!versionInfo.equals(rnInfo.getConfigVersion())) {
            rnInfo.setConfigVersion(versionInfo);
            scheduleConfigWrite(rnInfo);
        } else if (this.flags.get(CFG_IDX_VERSION) == 1 && this.bundleVersions.get(bundleName) == null) {
            rnInfo.setConfigVersion(versionInfo);
            scheduleConfigWrite(rnInfo);
        }
        AppMethodBeat.o(44245);
    }

    /**
     * The in-memory version changes only for a known bundle, but it is persisted in either case.
     * An unknown bundle therefore enters the map on the next init.
     */
    public void saveConfigVersion(ConfigInfo.VersionInfo versionInfo) {
        RNInfo rnInfo;
        AppMethodBeat.i(44259);
        if (versionInfo == null || versionInfo.getBundle() == null) {
            AppMethodBeat.o(44259);
            return;
        }
        if ((rnInfo = this.configMap.get(versionInfo.getBundle())) != null) {
            rnInfo.setConfigVersion(versionInfo);
        }
        persistVersion(versionInfo.getBundle(), versionInfo);
        AppMethodBeat.o(44259);
    }

    /**
     * Loads the versions that persistVersion saved, one RNInfo per bundle, unless the bundle is
     * already known.
     */
    public void init(Context context) {
        // Each value is parsed as JSON. Any exception, such as a malformed entry, silently ends
        // the loop and keeps the entries read so far.
        try {
            Map<String, ?> saved = context.getSharedPreferences("rn_trace_config.cfg", Context.MODE_PRIVATE).getAll();
            for (Map.Entry<String, ?> entry : saved.entrySet()) {
                ConfigInfo.VersionInfo info = new Gson().fromJson(String.valueOf(entry.getValue()), ConfigInfo.VersionInfo.class);
                this.configMap.putIfAbsent(entry.getKey(), new RNInfo(entry.getKey(), info));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Schedules a write for every known bundle whose cache file is missing.
     */
    public void checkUpdate() {
        // The checked name matches the file name that scheduleConfigWrite passes on, so an
        // existing file skips the write.
        for (RNInfo rnInfo : this.configMap.values()) {
            if (rnInfo.getConfigVersion() != null
                    && !new File(TraceConfig.cacheDir, rnInfo.getRnBundleName() + "_rn_config.cfg").exists()) {
                scheduleConfigWrite(rnInfo);
            }
        }
    }

    /**
     * The result is the CDN url with the version value appended, so a base url followed by version
     * v3 yields that url ending in v3. It returns null when the version or its value is empty.
     */
    private String buildVersionedPath(ConfigInfo.VersionInfo versionInfo) {
        AppMethodBeat.i(44265);
        TraceConfig traceConfig = TraceManager.getInstance().getTraceConfig();
        StringBuilder sb = new StringBuilder(traceConfig.getCdnUrl());
        if (versionInfo == null || TextUtils.isEmpty(versionInfo.versionValue)) {
            AppMethodBeat.o(44265);
            return null;
        }
        sb.append(versionInfo.versionValue);
        String url = sb.toString();
        AppMethodBeat.o(44265);
        return url;
    }

    // The middle argument is not used.
    public synchronized void putVersionOverride(String bundleName, String k, String v) {
        AppMethodBeat.i(44263);
        this.bundleVersions.put(bundleName, v);
        AppMethodBeat.o(44263);
    }

    /**
     * Only bundles in the map are cleared. Entries saved in SharedPreferences but not yet loaded
     * by init remain, and configMap itself is left as is.
     */
    public void clearConfigFiles(Context context) {
        AppMethodBeat.i(44264);
        if (this.configMap == null) {
            AppMethodBeat.o(44264);
            return;
        }
        for (Map.Entry<String, RNInfo> entry : this.configMap.entrySet()) {
            removePersistedVersion(context, entry.getKey());
            File file = new File(TraceConfig.cacheDir, entry.getKey() + "_rn_config.cfg");
            if (file.exists()) {
                file.delete();
            }
        }
        AppMethodBeat.o(44264);
    }

    /**
     * apply writes in the background. Any failure, such as a null context, is swallowed, and the
     * in-memory map is not touched.
     */
    public void persistVersion(String bundleName, ConfigInfo.VersionInfo versionInfo) {
        AppMethodBeat.i(44266);
        try {
            SharedPreferences.Editor edit =
                    TraceManager.getInstance().getContext().getSharedPreferences("rn_trace_config.cfg", Context.MODE_PRIVATE).edit();
            edit.putString(bundleName, new Gson().toJson(versionInfo));
            edit.apply();
        } catch (Exception e) {
        }
        AppMethodBeat.o(44266);
    }

    /**
     * Removes only the saved JSON entry; the cache file is deleted by clearConfigFiles.
     */
    public void removePersistedVersion(Context context, String bundleName) {
        AppMethodBeat.i(44268);
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("rn_trace_config.cfg", Context.MODE_PRIVATE).edit();
            editor.remove(bundleName);
            editor.apply();
        } catch (Exception e) {
        }
        AppMethodBeat.o(44268);
    }
}
