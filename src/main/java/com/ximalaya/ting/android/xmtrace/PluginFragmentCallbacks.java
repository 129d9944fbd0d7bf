/*
 * Fragment lifecycle callbacks that tag dialog fragments for tracing. Once a DialogFragment's
 * activity is created, its root view is tagged with the pop class name from PluginAgent, then
 * handed to PluginAgent.markDialogView. When any fragment's view is destroyed, the agent's
 * callbacks are unregistered from that FragmentManager.
 */
package com.ximalaya.ting.android.xmtrace;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PluginFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    final PluginAgent agent;

    PluginFragmentCallbacks(PluginAgent agent) {
        this.agent = agent;
    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        AppMethodBeat.i(40458);
        super.onFragmentActivityCreated(fm, f, savedInstanceState);
        // Fragments that are not DialogFragment subclasses get no tag and are not marked.
        if (!(f instanceof DialogFragment)) {
            AppMethodBeat.o(40458);
            return;
        }
        View view = f.getView();
        String resolvedName = PluginAgent.resolvePopClassName(agent, f);
        // With no view yet, the name is still resolved, but markDialogView receives null instead
        // of a root view.
        if (view != null) {
            View root = view.getRootView();
            root.setTag(TraceIds.trace_id_key_pop_class_name, resolvedName);
            view = root;
        }
        PluginAgent.markDialogView(f, view, resolvedName);
        AppMethodBeat.o(40458);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        AppMethodBeat.i(40462);
        super.onFragmentViewDestroyed(fm, f);
        // This removes the agent's own fragmentLifecycleCallbacks field, so after it no later
        // fragment of this manager is tagged.
        fm.unregisterFragmentLifecycleCallbacks(agent.fragmentLifecycleCallbacks);
        AppMethodBeat.o(40462);
    }
}
