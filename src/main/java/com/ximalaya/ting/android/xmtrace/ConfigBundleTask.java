/*
 * Runnable that takes the bundle config string from the manager's trace config and queues it on
 * ConfigSyncer for writing to the configured path. Before queuing, it sets the fixed bundle name
 * "mainApp" on the given version info.
 */
package com.ximalaya.ting.android.xmtrace;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmtrace.model.ConfigInfo;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ConfigBundleTask implements Runnable {

    final TraceManager manager;
    final ConfigInfo.VersionInfo info;

    ConfigBundleTask(TraceManager manager, ConfigInfo.VersionInfo info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public void run() {
        AppMethodBeat.i(40695);

        String bundleString = manager.traceConfig.getBundleConfig();
        // When no bundle config is set, nothing is queued and the version info is left untouched.
        if (TextUtils.isEmpty(bundleString)) {
            AppMethodBeat.o(40695);
            return;
        }
        info.setBundle("mainApp");
        ConfigSyncer.enqueueWrite(new ConfigSyncer.ConfigWriteTask(info, bundleString,
                manager.traceConfig.getConfigPath(), false));

        AppMethodBeat.o(40695);
    }
}
