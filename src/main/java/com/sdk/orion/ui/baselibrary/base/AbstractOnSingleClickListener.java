/*
 * A click listener base that drops clicks arriving within 500 ms of the last accepted one and
 * passes the rest to onSingleClick. onClick builds a join point and hands an OnSingleClickClosure
 * to ViewClickAspect's around advice. When the advice proceeds, the closure calls
 * onClickAroundBody, which notifies PluginAgent and then applies the time check.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 描述：防抖动点击Listener
 */
public abstract class AbstractOnSingleClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static final int MIN_CLICK_DELAY_TIME = 500;

    /**
     * Wall-clock time of the last accepted click; starting at zero lets the first click pass. It
     * is kept per instance, so one listener shared across several views throttles them together.
     */
    private long lastClickTime = 0;

    private static void initJoinPoints() {
        Factory factory = new Factory("AbstractOnSingleClickListener.java", AbstractOnSingleClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                19);
    }

    static final void onClickAroundBody(AbstractOnSingleClickListener baseOnSingleClickListener, View v, JoinPoint joinPoint) {
        // PluginAgent is told of every click, including the ones the time check then drops.
        PluginAgent.aspectOf().onClick(joinPoint);
        long currentTime = System.currentTimeMillis();
        // Strictly greater, so a click exactly 500 ms later is dropped. Example: last accepted at
        // 1000, a click at 1400 gives 400 and is dropped, one at 1600 gives 600 and runs; dropped
        // clicks leave lastClickTime unchanged.
        if ((currentTime - baseOnSingleClickListener.lastClickTime) > MIN_CLICK_DELAY_TIME) {
            baseOnSingleClickListener.lastClickTime = currentTime;
            baseOnSingleClickListener.onSingleClick(v);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            // The state array order must match the casts in OnSingleClickClosure.run.
            ViewClickAspect.getInstance().aroundOnClick(new OnSingleClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 防抖动点击事件
     */
    protected abstract void onSingleClick(View v);

    // Rethrows the aspect's throwables without declaring them
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
