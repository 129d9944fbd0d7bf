/*
 * An AroundClosure whose run ignores its args and calls DefaultRecommendViewSubTitle.handleClick
 * with values from state: the subtitle view at 0, the clicked View at 1 and the JoinPoint at 2. It
 * always returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DefaultRecommendSubTitleClosure extends AroundClosure {
    public DefaultRecommendSubTitleClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(92431);
        // A state array shorter than three elements or in another order fails here with an index
        // or cast exception.
        DefaultRecommendViewSubTitle.handleClick((DefaultRecommendViewSubTitle) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        AppMethodBeat.o(92431);
        return null;
    }
}
