/*
 * A VIP hint floor with no album grid. "More" jumps to the member index URL, and any other view
 * routed to onClick hides the whole floor. ButterKnife binding wires "more" and "change" to
 * listeners that reach onClick. onClick passes each click through ViewClickAspect, and handleClick
 * records it with PluginAgent before acting.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.PayPageConstants;
import com.aldazo.aispeaker.xtzs.utils.JumpLogger;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

/**
 * 会员页悬浮的会员提示：“更多”打开会员开通页，“换一批”位置的按钮关闭提示
 */
public class VIPInformationSuspensionView extends VIPFloorView implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart;

    static {
        Factory factory = new Factory("VIPInformationSuspensionView.java", VIPInformationSuspensionView.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.VIPInformationSuspensionView", "android.view.View", "v", "", "void"), 70);
    }

    public VIPInformationSuspensionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, this);
        // Hidden because this floor only shows a title and two buttons.
        rvAlbums.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        try {
            // The click is built into a join point and wrapped in a closure for
            // ViewClickAspect.aroundOnClick. Any Throwable is rethrown unchanged.
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            ViewClickAspect.aspectOf().aroundOnClick(new VIPInformationSuspensionViewClickClosure(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(VIPInformationSuspensionView view, View clicked, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        if (clicked == view.tvMore) {
            JumpLogger.jump(PayPageConstants.memberIndexUrl);
        } else {
            view.setVisibility(GONE);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
