/*
 * Handles a click that opens the feedback page, routing it through ViewClickAspect before acting.
 * onClick puts the listener, the clicked view and a JoinPoint built from the class-level static
 * part into a FeedbackClickClosure and hands it to aroundOnClick. handleClick takes the same three
 * values; it reports the join point to PluginAgent, then opens a Flutter page or a
 * FeedbackFragment screen, depending on the configured feedback page type.
 */
package com.aldazo.aispeaker.xtzs.ui.account.feedback;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.utils.flutter.PageRouter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class FeedbackClickListener implements View.OnClickListener {
    /**
     * Supplies mActivity, the context from which either feedback page is opened.
     */
    final SuggestListFragment fragment;

    FeedbackClickListener(SuggestListFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Set once by the static initializer when the class loads, so it exists before any onClick
     * builds a JoinPoint from it.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    static {
        AppMethodBeat.i(87006);
        initJoinPoints();
        AppMethodBeat.o(87006);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(87008);
        Factory factory = new Factory("SuggestListFragment.java", FeedbackClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.account.feedback.SuggestListFragment$1", "android.view.View", "v", "", "void"), 90);
        AppMethodBeat.o(87008);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(87005);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // The order this, v, joinPoint matches the parameter order of handleClick.
            Object[] state = new Object[]{this, v, joinPoint};
            aspect.aroundOnClick(new FeedbackClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(87005);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    final static void handleClick(FeedbackClickListener listener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(87007);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Type 1 opens the Flutter page with isShowMessage set to "0". Any other value starts
        // ContainsFragmentActivity showing FeedbackFragment under the menu_feedback title.
        if (((Integer) AppConfig.getInstance().feedbackPageType().get()).intValue() == 1) {
            Map<String, Object> params = new HashMap<>();
            params.put("isShowMessage", "0");
            PageRouter.openPage(listener.fragment.mActivity, "sample://flutterPage", params);
        } else {
            listener.fragment.mActivity.startActivity(ContainsFragmentActivity.getStartIntent(listener.fragment.mActivity, FeedbackFragment.class, listener.fragment.mActivity.getString(R.string.menu_feedback),true));
        }
        AppMethodBeat.o(87007);
    }

    // Rethrows a checked throwable from the aspect call without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast never fails and the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
