/*
 * Click listener holding a link. Each click is wrapped as a join point and passed to
 * ViewClickAspect's around advice, and handleClick, the click body, notifies PluginAgent and hands
 * the link to JumpLogger.jump.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.View;

import com.aldazo.aispeaker.xtzs.utils.JumpLogger;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

/**
 * 楼层中带链接的一项：点击打开它的链接
 */
class ContentClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart;
    final String link;

    static {
        Factory factory = new Factory("ContentClickListener.java", ContentClickListener.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.ContentClickListener", "android.view.View", "v", "", "void"), 30);
    }

    ContentClickListener(String link) {
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point records this listener as this and target, and the clicked view as
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            // The state array order is listener, view, join point, matching handleClick's
            // parameters.
            ViewClickAspect.aspectOf().aroundOnClick(new ContentClickInvocation(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable from the advice on unchanged.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(ContentClickListener listener, View v, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        JumpLogger.jump(listener.link);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
