/*
 * Click listener for a rights entry that opens the entry's link and then reports a click trace
 * event. onClick wraps the call in a JoinPoint built from the static part set up in the class
 * initializer and passes a RightsClickRunner to ViewClickAspect.aroundOnClick; that closure calls
 * handleClick. handleClick picks how to decorate the link from its prefix, passes it to
 * JumpLogger.openLink and sends the trace with the entry's id.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.text.TextUtils;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.VIPRightsStyleDataModel;
import com.aldazo.aispeaker.xtzs.utils.JumpLogger;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.TraceManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RightsClickListener implements View.OnClickListener {

    final VIPRightsStyleDataModel model;
    final VIPRightsRecycleAdapter adapter;

    RightsClickListener(VIPRightsRecycleAdapter adapter, VIPRightsStyleDataModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    /**
     * Assigned by the static block, which has to follow this declaration so that the null
     * initializer does not run after it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(96276);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            aspect.aroundOnClick(new RightsClickRunner(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(96276);
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw is never reached; any caught Throwable leaves
            // onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(RightsClickListener listener, View view, JoinPoint joinPoint){
        AppMethodBeat.i(96278);
        PluginAgent.aspectOf().onClick(joinPoint);
        // TextUtils.isEmpty covers both null and empty strings. The early return closes the
        // AppMethodBeat pair itself and sends no trace.
        if (TextUtils.isEmpty(listener.model.getLink_url())) {
            AppMethodBeat.o(96278);
            return;
        }

        if (listener.model.getLink_url().startsWith("ovs://albumdetail")) {
            JumpLogger.openLink(listener.model.getLink_url());
        } else if (listener.model.getLink_url().startsWith("ovs://vip/rightsHotlistenList")) {
            JumpLogger.openLink(listener.model.getLink_url() + "&list_title_name=" + listener.model.getRights_name());
        } else if (listener.model.getLink_url().startsWith("ovs://")) {
            JumpLogger.openLink(listener.model.getLink_url() + "?list_title_name=" + listener.model.getRights_name());
        } else {
            JumpLogger.openLink(listener.model.getLink_url());
        }
        TraceManager.TraceBuilder traceBuilder = new TraceManager.TraceBuilder();
        traceBuilder.sendClick(8302);
        traceBuilder.putParam("currPage", "vipChannel");
        traceBuilder.putParam("currPageId", "v215pg1909002");
        // The rights id is turned into a string by concatenation with an empty string.
        traceBuilder.putParam("listId", listener.model.getRights_id() + "");
        traceBuilder.send();
        AppMethodBeat.o(96278);
    }

    private static void initStaticParts() {
        AppMethodBeat.i(96279);
        Factory factory = new Factory("VIPRightsRecycleAdapter.java", RightsClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.VIPRightsRecycleAdapter$1", "android.view.View", "view", "", "void"), 57);
        AppMethodBeat.o(96279);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        AppMethodBeat.i(96277);
        initStaticParts();
        AppMethodBeat.o(96277);
    }
}
