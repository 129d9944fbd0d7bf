/*
 * Handles clicks on the collect control of the full-screen mini player. onClick wraps the
 * listener, the view and a per-click join point in a CollectClickClosure and passes it to
 * ViewClickAspect.aroundOnClick, and the closure later runs onClick_aroundBody0. That body reports
 * the click to PluginAgent. It asks the activity's presenter to collect only when the network is
 * connected and CollectMgr supports the current item type.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.mode.CollectMgr;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectClickListener implements android.view.View.OnClickListener {
    /**
     * Used only to reach mPresenter when a collect request is made.
     */
    final com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity activity;

    /**
     * Shared by all instances, and null until the static initializer runs initJoinPoints.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        AppMethodBeat.i(51015);
        // onClickStaticPart has to be set before the first click, because onClick passes it to
        // Factory.makeJP.
        initJoinPoints();
        AppMethodBeat.o(51015);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(51020);
        Factory factory = new Factory("MiniPlayerScreenActivity.java", CollectClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity$17", "android.view.View", "v", "", "void"), 647);
        AppMethodBeat.o(51020);
    }

    CollectClickListener(com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(51013);
            // A new join point for each click, with this as both the current object and the
            // target, and v as the argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The order this, v, joinPoint must match the casts in
            // CollectClickClosure.run.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundOnClick(new CollectClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(51013);
        } catch (Throwable throwable) {
            // sneakyThrow infers T as RuntimeException, so any Throwable from the aspect,
            // including checked ones, propagates unchanged.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClick_aroundBody0(CollectClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(51017);
        PluginAgent.aspectOf().onClick(joinPoint);
        // There are three outcomes, and each calls AppMethodBeat.o itself so that every path
        // closes the i call. Offline, a toast is shown. Online with a supported type, collectCtrl
        // runs. Online with an unsupported type, nothing happens. The network test comes first, so
        // an offline click shows the toast even for an unsupported item.
        if (!NetUtil.isNetworkConnected()) {
            ToastUtil.showToast(R.string.orion_sdk_network_not_good);
            AppMethodBeat.o(51017);
        } else if (CollectMgr.isItemTypeSupport()) {
            listener.activity.mPresenter.collectCtrl();
            AppMethodBeat.o(51017);
        } else {
            AppMethodBeat.o(51017);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
