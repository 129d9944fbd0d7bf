/*
 * Click handler for FeedBackSelectTextView that does not act inside onClick itself. onClick builds
 * a JoinPoint and a FeedBackSelectTextViewOnClickClosure and passes them to
 * ViewClickAspect.aroundOnClick. When the closure runs, onClickAroundBody notifies PluginAgent
 * with the JoinPoint first. It then toggles the view and calls onSelect or onDeselect according to
 * the new state.
 */
package com.sdk.orion.lib.history.widgets.feedback.view;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FeedBackSelectTextViewClickListener
        implements View.OnClickListener {
    final FeedBackSelectTextView textView;
    /**
     * Static description of the onClick execution, set once by the static initializer and shared
     * by every click.
     */
    private static JoinPoint.StaticPart onClickPointcut = null;

    static {
        AppMethodBeat.i(68242);
        initStaticParts();
        AppMethodBeat.o(68242);
    }

    static void onClickAroundBody(FeedBackSelectTextViewClickListener listener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(68245);
        PluginAgent.aspectOf().onClick(joinPoint);
        // 更改view的样式
        FeedBackSelectTextView.updateViewStatus(listener.textView, listener.textView.mIsSelect);
        // True now means this tap selected the view; for example, false before the tap leads to
        // onSelect.
        if (listener.textView.mIsSelect) {
            listener.textView.mOnFeedBackSelectListener.onSelect(listener.textView.mFeedbackBean);
        } else {
            listener.textView.mOnFeedBackSelectListener.onDeselect(listener.textView.mFeedbackBean);
        }
        AppMethodBeat.o(68245);
    }

    FeedBackSelectTextViewClickListener(FeedBackSelectTextView textView) {
        this.textView = textView;
    }

    // 创建 onClick 执行的切点信息
    private static void initStaticParts() {
        AppMethodBeat.i(68246);
        Factory factory = new Factory("FeedBackSelectTextView.java", FeedBackSelectTextViewClickListener.class);
        // Describes execution of a public void onClick(View view); the declaring type string is
        // used exactly as written.
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.history.widgets.feedback.view.FeedBackSelectTextView$1", "android.view.View", "view", "", "void"), 70);
        AppMethodBeat.o(68246);
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(68240);
            JoinPoint joinPoint = Factory.makeJP(onClickPointcut, this, this, view);
            ViewClickAspect clickAspect = ViewClickAspect.getInstance();
            // The state order must match FeedBackSelectTextViewOnClickClosure.run: listener,
            // clicked view, JoinPoint.
            FeedBackSelectTextViewOnClickClosure closure = new FeedBackSelectTextViewOnClickClosure(new Object[]{this, view, joinPoint});
            clickAspect.aroundOnClick(closure.linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(68240);
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or the click body leaves unchanged, not wrapped.
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
