/*
 * Shows the service agreement screen and opens the user agreement or the privacy policy in a web
 * view when one of its two text links is tapped. Clicks are not handled directly: onClick builds
 * an AspectJ join point from the static part prepared in the class initializer. It then wraps the
 * fragment, the view and that join point in a ServiceAgreementClickClosure and passes it to
 * ViewClickAspect, whose around advice runs the closure, which calls handleClick. The static block
 * fills the static part at class load, so it exists before any click arrives.
 */
package com.aldazo.aispeaker.xtzs.ui;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.aldazo.aispeaker.xtzs.ui.web.bridge.BaseWebViewFragment;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class ServiceAgreementFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Describes the execution join point of onClick; set once by initStaticParts and reused for
     * every click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        AppMethodBeat.i(84879);
        initStaticParts();
        AppMethodBeat.o(84879);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_agreement;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(84875);
        // Both links share this fragment as their listener, and handleClick tells them apart by
        // view id.
        findViewById(R.id.tv_protocol).setOnClickListener(this);
        findViewById(R.id.tv_secret).setOnClickListener(this);
        AppMethodBeat.o(84875);
    }

    // Routes the click through the tracing aspect, which then runs handleClick.
    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(84876);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The order must match the casts in ServiceAgreementClickClosure.run: fragment, view,
            // join point.
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new ServiceAgreementClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(84876);
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only tells Java that this branch ends here.
            throw rethrow(throwable);
        }
    }

    /**
     * Runs once the aspect lets the click proceed. It reports the join point to PluginAgent first,
     * then opens the page for the clicked id; a view with any other id is only reported.
     */
    static final void handleClick(ServiceAgreementFragment fragment, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(84883);
        PluginAgent.aspectOf().onClick(joinPoint);
        if (v.getId() == R.id.tv_protocol) {
            BaseWebViewFragment.startWebViewActivity(fragment.getContext(), "示例APP用户协议", "https://pages.example/mkt/act/bcd36c49763e590f");
        } else if (v.getId() == R.id.tv_secret) {
            BaseWebViewFragment.startWebViewActivity(fragment.getContext(), "示例APP隐私政策", "https://pages.example/mkt/act/3d03839b9e9bbfb1");
        }
        AppMethodBeat.o(84883);
    }

    private static void initStaticParts() {
        AppMethodBeat.i(84884);
        Factory factory = new Factory("ServiceAgreementFragment.java", ServiceAgreementFragment.class);
        // Modifier 1 is public, so this records a public void onClick(View v) on this class, the
        // signature the aspect sees.
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ServiceAgreementFragment", "android.view.View", "v", "", "void"), 24);
        AppMethodBeat.o(84884);
    }

    // Rethrows whatever the aspect chain throws without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time, and checked throwables pass out of
        // onClick even though it declares none.
        throw (T) thrown;
    }
}
