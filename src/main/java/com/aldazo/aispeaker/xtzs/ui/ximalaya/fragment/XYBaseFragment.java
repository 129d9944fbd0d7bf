/*
 * Base class for these fragments. It supplies the loading, network-error and empty-content views
 * and routes clicks through an around-advice. onClick builds a join point and a closure and hands
 * them to ViewClickAspect, which is expected to invoke onClickBody. onClickBody reports the click
 * to PluginAgent and reloads through loadData when the error view's refresh button was pressed.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class XYBaseFragment extends BaseFragment implements View.OnClickListener {
    // AspectJ 织入的 onClick 连接点
    private static JoinPoint.StaticPart onClickPart = null;

    static {
        initJoinPoints();
    }

    // onClick 的原始逻辑，由切面闭包回调
    static final void onClickBody(XYBaseFragment fragment, View v, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        if (v.getId() == R.id.btn_refresh) {
            fragment.loadData();
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("XYBaseFragment.java", XYBaseFragment.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.XYBaseFragment",
                        "android.view.View", "v", "", "void"), 32);
    }

    @Override
    protected View getLoadingView() {
        return View.inflate(getActivity(), R.layout.view_loading, null);
    }

    @Override
    protected View getNetworkErrorView() {
        View view = View.inflate(getActivity(), R.layout.view_network_error, null);
        // The fragment itself is the listener, so the refresh button goes through onClick and the
        // around-advice.
        view.findViewById(R.id.btn_refresh).setOnClickListener(this);
        return view;
    }

    @Override
    protected View getNoContentView() {
        return View.inflate(getActivity(), R.layout.view_no_content, null);
    }

    @Override
    public void onClick(View v) {
        // Anything thrown by the advice is rethrown unchanged through rethrow, because onClick
        // cannot declare checked exceptions.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new XYBaseFragmentClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, escape without wrapping. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
