/*
 * Opens a usage-instructions web page for a given URL when clicked, then reports the click. As in
 * the other click listeners here, onClick builds a join point from the static part set up in the
 * static initializer. It wraps listener, view and join point in a HelpClickClosure and passes that
 * to ViewClickAspect. The closure's run then calls handleClick.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import app.aspect.ViewClickAspect;
import android.view.View;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewPage;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;


class HelpClickListener implements View.OnClickListener {

    final BaseSmartHomeSkill skill;
    /**
     * The page address, fixed at construction and shown on every click.
     */
    final String url;

    HelpClickListener(BaseSmartHomeSkill skill, String url) {
        this.skill = skill;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(30367);
            // The click body runs inside ViewClickAspect.aroundClick with state ordered as this
            // listener, the view and the join point.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new HelpClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(30367);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows whatever the advice threw unchanged, checked exceptions
            // included.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(HelpClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(30372);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The title is the fixed text 使用说明 (usage instructions), and the view's own context starts
        // the web activity.
        OrionWebViewPage.startWebViewActivity(v.getContext(), "使用说明", listener.url);
        // "9" is the click identifier sent to NewSmartHomeReporter, after the page has been
        // started; the logout listener sends "10".
        NewSmartHomeReporter.reportDetailClickData("9");
        AppMethodBeat.o(30372);
    }

    private static JoinPoint.StaticPart onClickStaticPart = null;

    private static void initJoinPoints() {
        AppMethodBeat.i(30374);
        Factory factory = new Factory("BaseSmartHomeSkill.java", HelpClickListener.class);
        // Built once per class, so onClick reuses one static part for every click.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.base.BaseSmartHomeSkill$12", "android.view.View", "v", "", "void"), 427);
        AppMethodBeat.o(30374);
    }

    // rethrows checked throwables from the click advice without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        AppMethodBeat.i(30370);
        initJoinPoints();
        AppMethodBeat.o(30370);
    }
}
