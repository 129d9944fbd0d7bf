/*
 * Click listener for one banner picture. Each click first goes through ViewClickAspect. In
 * handleClick the click is logged through PluginAgent, and JumpLogger then opens
 * PayPageConstants.vipH5Url.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.PayPageConstants;
import com.aldazo.aispeaker.xtzs.utils.JumpLogger;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

/**
 * 点击会员页的一张焦点图：打开会员页
 */
class VipBannerClickHandler implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart;
    final VIPBannerView bannerView;
    final int index;

    static {
        Factory factory = new Factory("VIPBannerView.java", VipBannerClickHandler.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.VIPBannerView$1", "android.view.View", "v", "", "void"), 120);
    }

    VipBannerClickHandler(VIPBannerView bannerView, int index) {
        this.bannerView = bannerView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point records this handler as both this and target, with the clicked view
            // as its only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            // The closure carries the handler, the view and the join point to
            // ViewClickAspect.aroundOnClick.
            ViewClickAspect.aspectOf().aroundOnClick(new VipBannerClickClosure(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(VipBannerClickHandler handler, View v, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        // Every banner opens the same page, whatever its index.
        JumpLogger.jump(PayPageConstants.vipH5Url);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so a checked Throwable is rethrown
        // unwrapped; the erased cast never fails.
        throw (T) thrown;
    }
}
