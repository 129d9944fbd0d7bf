package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure for subtitle clicks. State holds the subtitle view, the clicked View and
 * the join point, in that order.
 */
public class DefaultRecommendSubTitleClosure extends AroundClosure {
    public DefaultRecommendSubTitleClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(92431);
        Object _this = this.state[0];
        Object arg1 = this.state[1];
        Object target = this.state[2];
        DefaultRecommendViewSubTitle.handleClick((DefaultRecommendViewSubTitle) _this, (View) arg1, (JoinPoint) target);
        AppMethodBeat.o(92431);
        return null;
    }
}
