/*
 * A VIP information floor with only its title and "more" showing. The constructor registers this
 * view as the "more" listener. onClick passes each click through ViewClickAspect, and handleClick
 * records it with PluginAgent before jumping to the member index URL.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.PayPageConstants;
import com.aldazo.aispeaker.xtzs.utils.JumpLogger;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

/**
 * 会员页的会员信息：点击打开会员中心
 */
public class VIPInformationView extends VIPFloorView implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart;

    static {
        Factory factory = new Factory("VIPInformationView.java", VIPInformationView.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.VIPInformationView", "android.view.View", "v", "", "void"), 60);
    }

    public VIPInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hides both the swap button and the grid, so "more" is the only clickable part.
        tvChange.setVisibility(GONE);
        rvAlbums.setVisibility(GONE);
        tvMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            // Builds a join point for this call and hands a closure to
            // ViewClickAspect.aroundOnClick. Any Throwable is rethrown unchanged.
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            ViewClickAspect.aspectOf().aroundOnClick(new VipInformationClosure(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(VIPInformationView view, View clicked, JoinPoint joinPoint) {
        // Does not check which view was clicked. Every click routed here jumps to the same URL.
        PluginAgent.aspectOf().onClick(joinPoint);
        JumpLogger.jump(PayPageConstants.memberIndexUrl);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
