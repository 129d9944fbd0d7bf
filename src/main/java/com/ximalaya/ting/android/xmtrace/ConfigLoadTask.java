/*
 * AsyncTask whose background step loads the config data model through ConfigSyncer and increments
 * slot 0 of the manager's version counters. It then hands the model, which may be null, to the
 * manager's trace handler as message 1.
 */
package com.ximalaya.ting.android.xmtrace;

import android.os.AsyncTask;

import com.ximalaya.ting.android.xmtrace.model.ConfigDataModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ConfigLoadTask extends AsyncTask<Void, Void, Void> {

    final TraceManager manager;

    ConfigLoadTask(TraceManager manager) {
        this.manager = manager;
    }

    protected Void loadConfig(Void... voids) {
        AppMethodBeat.i(35678);
        ConfigDataModel model = ConfigSyncer.loadConfigDataModel(
                manager.traceConfig,
                manager.context);
        // Slot 0 is incremented before the handler check, so it counts every finished load,
        // including loads whose result is dropped.
        manager.versionStates.addAndGet(0, 1);
        if (manager.getTraceHandler() == null) {
            AppMethodBeat.o(35678);
            return null;
        }
        // A null model triggers the fallback with the persisted model only when slot 1 already
        // holds 2; the message below is sent in both cases.
        if (manager.versionStates.get(1) == 2) {
            if (model == null) {
                manager.handleEmptyConfig(manager.traceConfig.getPersistModel());
            }
        }
        manager.getTraceHandler().sendMessage(
                manager.getTraceHandler().obtainMessage(1, model));
        AppMethodBeat.o(35678);
        return null;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        AppMethodBeat.i(35682);
        Void result = loadConfig(voids);
        AppMethodBeat.o(35682);
        return result;
    }
}
